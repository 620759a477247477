package ads.loader

import app.image.domain.UpscaledImageFetchInfoDomainModel

/**
 * Defers one background fetch with no callback and the flag set to true.
 */
internal class FirstStepLambda(
    val owner: ImageGenerationCoordinatorImpl,
    val request: UpscaledImageFetchInfoDomainModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.backgroundFetchImageNoResolve(request, null, true)
    }
}
