package app.api

import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.fetch.BratevioImageFetchRequest
import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.fetch.BratevioImageFetchResponse
import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation.BratevioImageGenerationResponse
import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation.BratevioUpscaledImageRequest
import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation.ImageGenerationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Midjourney-proxy image generation API ("Bratevio"): start a generation (imagine), poll a
 * task (fetch), start an upscale of one image of a finished task (upscale).
 */
interface MainApi {

    @POST("mj/v2/imagine")
    suspend fun sendImageGeneration(@Body request: ImageGenerationRequest): Response<BratevioImageGenerationResponse>

    @POST("mj/v2/fetch")
    suspend fun fetchImage(@Body request: BratevioImageFetchRequest): Response<BratevioImageFetchResponse>

    /** The answer has the shape of the generation answer: the upscale's own task id. */
    @POST("mj/v2/upscale")
    suspend fun sendUpscaleRequest(@Body request: BratevioUpscaledImageRequest): Response<BratevioImageGenerationResponse>
}
