/*
 * Role and text of one message, used in requests and choices.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.enhance

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val role: String,
    val content: String
)
