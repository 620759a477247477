/*
 * Serializable language-detection request with a single string field, q.
 */
package com.lanvivan.artiflow.shared.langdetector.models.data

import kotlinx.serialization.Serializable

@Serializable
data class LanguageDetectionRequest(
    val q: String,
)
