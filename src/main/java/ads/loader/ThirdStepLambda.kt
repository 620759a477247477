package ads.loader

import app.image.domain.ImageFetchInfoDomainModel

/**
 * Defers one background fetch that reports through next, with the flag true.
 */
internal class ThirdStepLambda(
    val owner: ImageGenerationCoordinatorImpl,
    val request: ImageFetchInfoDomainModel,
    val next: (String?) -> Unit
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.backgroundFetchImageNoResolve(request, next, true)
    }
}
