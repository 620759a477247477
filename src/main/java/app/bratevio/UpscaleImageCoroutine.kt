/*
 * Wraps an upscale request as a suspend function object; invoking it sends the message id and
 * upscale index through the repository's API and returns the untyped response.
 */
package app.bratevio

import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation.BratevioUpscaledImageRequest

class UpscaleImageCoroutine(private val repository: BratevioRepository, private val messageId: String, private val upscaleIndex: String) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.brateVioApi.sendUpscaleRequest(
            BratevioUpscaledImageRequest(messageId, upscaleIndex)
        )
    }
}
