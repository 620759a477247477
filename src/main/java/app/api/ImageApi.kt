package app.api

import com.lanvivan.artiflow.shared.imagecommons.models.data.img_bb.GenerateUrlResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The image host (imgBB): uploads an image (Base64 text or a URL) and answers with a public URL
 * that expires after [expiration] seconds.
 */
interface ImageApi {

    @FormUrlEncoded
    @POST("1/upload")
    suspend fun generateLink(
        @Field("image") image: String,
        @Query("expiration") expiration: Int,
    ): Response<GenerateUrlResponse>
}
