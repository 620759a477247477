package app.bratevio

import android.util.Log
import app.model.BratevioFetchDomainModel
import app.model.toDomainModel
import app.network.NetworkResult
import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.fetch.BratevioImageFetchResponse
import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation.BratevioImageGenerationResponse
import io.files.withIoContext
import retrofit2.Response

/**
 * Polls the generation or upscale task taskId (body: FetchImageCoroutine).
 */
@Suppress("UNCHECKED_CAST")
suspend fun BratevioRepository.fetchImage(taskId: String): NetworkResult<BratevioFetchDomainModel> =
    when (val response = withIoContext { FetchImageCoroutine(this, taskId)() as Response<BratevioImageFetchResponse> }) {
        is NetworkResult.Success -> NetworkResult.Success(response.value.toDomainModel())
        is NetworkResult.Failure -> {
            Log.e("Error from retrofit", response.message)
            response
        }
    }

/**
 * Starts an upscale of image index ("1".."4", or "creative" on an upscaled image) of task
 * taskId (body: UpscaleImageCoroutine). Success carries the answer with the upscale's task id;
 * an answer without its success flag is a Failure.
 */
@Suppress("UNCHECKED_CAST")
suspend fun BratevioRepository.upscaleImage(
    taskId: String,
    index: String,
): NetworkResult<BratevioImageGenerationResponse> =
    when (val response = withIoContext { UpscaleImageCoroutine(this, taskId, index)() as Response<BratevioImageGenerationResponse> }) {
        is NetworkResult.Success ->
            if (response.value.success) response else NetworkResult.Failure("sendUpscaleRequest")
        is NetworkResult.Failure -> {
            Log.e("Error from retrofit", response.message)
            NetworkResult.Failure("sendUpscaleRequest")
        }
    }
