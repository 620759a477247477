/*
 * Wraps the owner's backgroundFetchImageNoResolve as a suspend function object for a plain image
 * request, forwarding the optional intermediate-image callback.
 */
package ads.loader

import app.image.domain.ImageFetchInfoDomainModel
import app.error.ErrorReason
import app.model.MidjourneyImageFetchResponseDomainModel
import app.result.Either
import app.image.domain.BratevioIntermediateImageDomain

internal class ThirdStepLambda(
    val owner: ImageGenerationCoordinatorImpl,
    val request: ImageFetchInfoDomainModel,
    val next: ((BratevioIntermediateImageDomain) -> Unit)?
) : suspend () -> Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
    override suspend fun invoke(): Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
        // The last argument is true here, while FourthStepLambda passes false for upscaled
        // requests.
        return owner.backgroundFetchImageNoResolve(request, next, true)
    }
}
