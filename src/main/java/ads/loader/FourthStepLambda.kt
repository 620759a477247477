package ads.loader

import app.image.domain.UpscaledImageFetchInfoDomainModel

/**
 * Unlike the other steps, this one passes false as the flag and reports through next.
 */
internal class FourthStepLambda(
    val owner: ImageGenerationCoordinatorImpl,
    val request: UpscaledImageFetchInfoDomainModel,
    val next: (String?) -> Unit
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.backgroundFetchImageNoResolve(request, next, false)
    }
}
