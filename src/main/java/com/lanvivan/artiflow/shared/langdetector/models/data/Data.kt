/*
 * Serializable container that wraps a list of Detection entries.
 */
package com.lanvivan.artiflow.shared.langdetector.models.data

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val detections: List<Detection>,
)
