/*
 * Serializable request body holding one task identifier, written to JSON under the key task_id.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.fetch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BratevioImageFetchRequest(
    @SerialName("task_id")
    val taskId: String
)
