/*
 * Decodes a response holding an id, a model string and ModerationResult entries.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.moderation

import kotlinx.serialization.Serializable

@Serializable
data class ModerationResponse(
    val id: String,
    val model: String,
    val results: List<ModerationResult>
)
