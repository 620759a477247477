/*
 * Has the same five string fields as Image, but is a separate type that kotlinx serialization can
 * encode and decode.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.img_bb

import kotlinx.serialization.Serializable

@Serializable
data class Thumb(
    val filename: String,
    val name: String,
    val mime: String,
    val extension: String,
    val url: String
)
