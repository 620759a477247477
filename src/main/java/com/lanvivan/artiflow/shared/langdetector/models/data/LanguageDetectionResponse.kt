/*
 * Serializable response that wraps the detection result in a single data field.
 */
package com.lanvivan.artiflow.shared.langdetector.models.data

import kotlinx.serialization.Serializable

@Serializable
data class LanguageDetectionResponse(
    val data: Data
)
