package ads.loader

import app.image.domain.ImageFetchInfoDomainModel

/**
 * Defers one background fetch with no callback and the flag set to true.
 */
internal class SecondStepLambda(
    val owner: ImageGenerationCoordinatorImpl,
    val request: ImageFetchInfoDomainModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.backgroundFetchImageNoResolve(request, null, true)
    }
}
