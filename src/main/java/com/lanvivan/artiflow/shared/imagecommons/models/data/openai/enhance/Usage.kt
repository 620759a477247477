/*
 * Decodes token counts from a JSON usage object, mapping its snake_case keys onto Kotlin
 * properties.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.enhance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the three keys is absent.
 */
@Serializable
data class Usage(
    @SerialName("completion_tokens") val completionTokens: Int,
    @SerialName("prompt_tokens") val promptTokens: Int,
    @SerialName("total_tokens") val totalTokens: Int
)
