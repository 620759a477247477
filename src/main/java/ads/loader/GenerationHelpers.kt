package ads.loader

import android.content.Context
import android.graphics.Bitmap
import app.image.domain.ImageStyle
import app.network.ApiCalls
import app.network.NetworkResult
import config.FirebaseConfig

/**
 * The part of the generation prompt that asks for style; empty without a style. The style's
 * name, in words.
 */
fun getStylePrompt(style: ImageStyle?, context: Context): String =
    style?.name?.lowercase()?.replace('_', ' ') ?: ""

/** Downloads a (preview) image: Success with the Bitmap, or Failure. */
suspend fun downloadImageAndConvertToBitmap(url: String): NetworkResult<Bitmap> = ApiCalls.loadBitmap(url)

/**
 * The parameters appended to every generation prompt (remote config mid_gen_data); empty until
 * the config is fetched.
 */
val FirebaseConfig.bratevioParameters: String
    get() = midGenData.value ?: ""
