/*
 * Wraps the owner's backgroundFetchImageNoResolve as a suspend function object, passing the stored
 * upscaled request, no intermediate-image callback and true as the last argument.
 */
package ads.loader

import app.image.domain.UpscaledImageFetchInfoDomainModel
import app.error.ErrorReason
import app.model.MidjourneyImageFetchResponseDomainModel
import app.result.Either

internal class FirstStepLambda(
    val owner: ImageGenerationCoordinatorImpl,
    val request: UpscaledImageFetchInfoDomainModel
) : suspend () -> Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
    override suspend fun invoke(): Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
        return owner.backgroundFetchImageNoResolve(request, null, true)
    }
}
