/*
 * Requests a link for imageUrl from ImageApi through ApiCalls.runSuspend, passing 120 as the
 * second argument. It turns the wrapped outcome into a GenerationResult<String>: the response's
 * data url when its success flag is set, otherwise a Failure carrying the error text or the call's
 * message.
 */
package app.imagegen

import android.util.Log
import com.lanvivan.artiflow.shared.imagecommons.models.data.img_bb.GenerateUrlResponse
import app.result.Failure
import app.result.Result as GenerationResult
import app.result.Success
import app.network.ApiCalls
import app.api.ImageApi

class GenerationPhotoLinkRepository(
    val imgBBApi: ImageApi
) {
    suspend fun generateLink(imageUrl: String): GenerationResult<String> {

        val result = ApiCalls.runSuspend { imgBBApi.generateLink(imageUrl, 120) }

        return when (result) {
            is Success -> {

                Log.d("GenerationPhotoLinkRepositoryImpl", "generate: ${result.value}")

                Failure("")

                // The cast throws ClassCastException if the call yields any other type.
                val response = result.value as GenerateUrlResponse
                if (response.success) {
                    Success(response.data.url)
                } else {
                    Failure(
                        response.error.toString()
                    )
                }
            }

            is Failure -> {
                Log.d("GenerationPhotoLinkRepositoryImpl", "generate error: ${result.message}")

                Failure(
                    result.message
                )
            }
        }
    }
}
