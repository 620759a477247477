package app.images

/** The unlock's success handler ([ImageBatchLoader]): the stored batch flow brings the unlocked image. */
object EmptyLambda : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = Unit
}

/** A failed unlock or upscale step: the upscale server-error message ([ShowUpscaleErrorCoroutine]). */
@Suppress("UNCHECKED_CAST")
suspend fun ImagesInteractor.showUpscaleError(reason: String) =
    (ShowUpscaleErrorCoroutine(this, null) as suspend (Any?) -> Unit)(reason)
