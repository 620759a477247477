/*
 * Request body sending a model name, ordered Message history and a token cap serialized as
 * max_tokens.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.enhance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GptRequest (
    val model: String,
    val messages: List<Message>,
    @SerialName("max_tokens") val maxTokens: Int,
)
