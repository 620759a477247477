/*
 * Wraps the owner's backgroundFetchImageNoResolve as a suspend function object for an upscaled
 * request, forwarding the optional intermediate-image callback.
 */
package ads.loader

import app.image.domain.UpscaledImageFetchInfoDomainModel
import app.error.ErrorReason
import app.model.MidjourneyImageFetchResponseDomainModel
import app.result.Either
import app.image.domain.BratevioIntermediateImageDomain

internal class FourthStepLambda(
    val owner: ImageGenerationCoordinatorImpl,
    val request: UpscaledImageFetchInfoDomainModel,
    val next: ((BratevioIntermediateImageDomain) -> Unit)?
) : suspend () -> Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
    override suspend fun invoke(): Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
        // FirstStepLambda passes true and no callback for the same request type, whereas this call
        // passes false.
        return owner.backgroundFetchImageNoResolve(request, next, false)
    }
}
