/*
 * A kotlinx-serializable record of five string fields: filename, name, MIME type, extension and
 * URL.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.img_bb

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val filename: String,
    val name: String,
    val mime: String,
    val extension: String,
    val url: String
)
