/*
 * Wraps the owner's backgroundFetchImageNoResolve as a suspend function object for a plain image
 * request, with no intermediate-image callback and true as the last argument.
 */
package ads.loader

import app.image.domain.ImageFetchInfoDomainModel
import app.error.ErrorReason
import app.model.MidjourneyImageFetchResponseDomainModel
import app.result.Either

internal class SecondStepLambda(
    val owner: ImageGenerationCoordinatorImpl,
    val request: ImageFetchInfoDomainModel
) : suspend () -> Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
    override suspend fun invoke(): Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
        return owner.backgroundFetchImageNoResolve(request, null, true)
    }
}
