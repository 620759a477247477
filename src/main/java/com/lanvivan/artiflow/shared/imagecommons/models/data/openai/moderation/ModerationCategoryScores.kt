/*
 * Holds one numeric score per moderation category decoded from JSON, with @SerialName mapping keys
 * such as "self-harm/intent" and "sexual/minors" onto Kotlin property names.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.moderation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a non-null Double without a default, so decoding fails when any listed
 * category key is absent.
 */
@Serializable
data class ModerationCategoryScores(
    val sexual: Double,
    val hate: Double,
    val harassment: Double,
    @SerialName("self-harm") val selfHarm: Double,
    @SerialName("sexual/minors") val sexualMinors: Double,
    @SerialName("hate/threatening") val hateThreatening: Double,
    @SerialName("violence/graphic") val violenceGraphic: Double,
    @SerialName("self-harm/intent") val selfHarmIntent: Double,
    @SerialName("self-harm/instructions") val selfHarmInstructions: Double,
    @SerialName("harassment/threatening") val harassmentThreatening: Double,
    val violence: Double
)
