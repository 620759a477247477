/*
 * Serializable request body holding a single prompt string, encoded under the JSON key prompt.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.generation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageGenerationRequest(
    @SerialName("prompt")
    val prompt: String
)
