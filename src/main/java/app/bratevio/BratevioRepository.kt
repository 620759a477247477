/*
 * Sends an image generation prompt through MainApi and reduces the reply to a task id or a
 * failure. The API field is public, so the fetch and upscale wrappers reach it through this
 * repository; generateImage does not depend on them.
 */
package app.bratevio

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

import app.api.MainApi

import app.network.NetworkResult

import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation.ImageGenerationRequest

import io.files.withIoContext

class BratevioRepository(val brateVioApi: MainApi){
    suspend fun generateImage(prompt: String, cref: String?): NetworkResult<String> =
        try {
            // Appends the character reference parameter when one is given.
            val promptText =
                cref?.let { prompt + " --cref " + cref }
                    ?: prompt
            when (val response =
                withIoContext { brateVioApi.sendImageGeneration(ImageGenerationRequest(promptText)) }) {
                is NetworkResult.Success -> {
                    // The task id is returned only when the body's success flag is true, so a
                    // transport success can still become the failure label.
                    if (response.value.success) NetworkResult.Success(response.value.taskId)
                    else (NetworkResult.Failure("sendImageGenerationRequest"))
                }
                is NetworkResult.Failure -> {
                    Log.e("Error from retrofit", response.message)
                    NetworkResult.Failure("sendImageGenerationRequest")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so that coroutine cancellation
            // propagates instead of becoming a failure result.
            throw e
        } catch (e: Exception) {
            // Other thrown exceptions map to that same label, so callers cannot tell failure causes
            // apart.
            NetworkResult.Failure("sendImageGenerationRequest")
        }



}
