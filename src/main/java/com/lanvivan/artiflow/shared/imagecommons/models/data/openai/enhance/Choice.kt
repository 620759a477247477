/*
 * Holds one reply option, with its position and Message; JSON finish_reason maps to finishReason.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.enhance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Choice(
    @SerialName("finish_reason") val finishReason: String,
    val index: Int,
    val message: Message,
)
