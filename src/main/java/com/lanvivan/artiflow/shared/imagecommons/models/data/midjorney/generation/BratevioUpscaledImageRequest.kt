/*
 * Serializable request body pairing an earlier task's identifier with an index, both encoded as
 * JSON strings under origin_task_id and index.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BratevioUpscaledImageRequest(
    @SerialName("origin_task_id")
    val originTaskId: String,
    @SerialName("index")
    val index: String
)
