/*
 * Serializable reply that kotlinx.serialization decodes from JSON, mapping the keys task_id,
 * success, status and message onto the properties below.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every key must be present when decoding; only message may be
 * JSON null.
 */
@Serializable
data class BratevioImageGenerationResponse(
    @SerialName("task_id")
    val taskId: String,
    @SerialName("success")
    val success: Boolean,
    @SerialName("status")
    val status: String,
    @SerialName("message")
    val message: String?
)
