/*
 * One serializable detection: a language string, a reliability flag and a confidence score.
 */
package com.lanvivan.artiflow.shared.langdetector.models.data

import kotlinx.serialization.Serializable

@Serializable
data class Detection(
    val language: String,
    val isReliable: Boolean,
    val confidence: Double,
)
