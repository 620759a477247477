/*
 * Decodes moderation category flags from JSON, using SerialName to map keys that contain slashes
 * or hyphens onto valid Kotlin property names.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.moderation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every flag defaults to null, so a key missing from the input decodes as null instead of failing,
 * and null stays distinct from false.
 */
@Serializable
data class ModerationCategories(
    val sexual: Boolean? = null,
    val hate: Boolean? = null,
    val harassment: Boolean? = null,
    @SerialName("self-harm") val selfHarm: Boolean? = null,
    @SerialName("sexual/minors") val sexualMinors: Boolean? = null,
    @SerialName("hate/threatening") val hateThreatening: Boolean? = null,
    @SerialName("violence/graphic") val violenceGraphic: Boolean? = null,
    @SerialName("self-harm/intent") val selfHarmIntent: Boolean? = null,
    @SerialName("self-harm/instructions") val selfHarmInstructions: Boolean? = null,
    @SerialName("harassment/threatening") val harassmentThreatening: Boolean? = null,
    val violence: Boolean? = null
)
