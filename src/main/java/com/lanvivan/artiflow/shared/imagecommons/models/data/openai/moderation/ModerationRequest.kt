/*
 * Wraps one text string, serialized under the JSON key "input".
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.moderation

import kotlinx.serialization.Serializable

@Serializable
data class ModerationRequest(
    val input: String
)
