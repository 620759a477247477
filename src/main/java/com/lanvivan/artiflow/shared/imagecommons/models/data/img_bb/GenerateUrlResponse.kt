package com.lanvivan.artiflow.shared.imagecommons.models.data.img_bb

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of the image host's upload. On success, data.url is the public URL of the image; on
 * failure success is false and error says why.
 */
@Serializable
data class GenerateUrlResponse(
    val data: Data = Data(),
    val success: Boolean = false,
    val status: Int = 0,
    val error: Error? = null,
) {
    @Serializable
    data class Data(
        val id: String = "",
        val url: String = "",
        @SerialName("display_url")
        val displayUrl: String = "",
        val expiration: Int = 0,
        val image: Image? = null,
        val thumb: Thumb? = null,
    )

    @Serializable
    data class Error(
        val message: String = "",
        val code: Int = 0,
    )
}
