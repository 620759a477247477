/*
 * Decoded reply whose choices each carry a Message; JSON key object maps to objectType, as object
 * is a Kotlin keyword.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.enhance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GptResponse(
    val choices: List<Choice>,
    val created: Long,
    val id: String,
    val model: String,
    @SerialName("object") val objectType: String,
    val usage: Usage,
)
