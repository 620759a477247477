/*
 * Serializable image-generation reply; generationTime defaults to null, so input lacking it still
 * decodes, while every other field is required.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.stablediffusion.text2image

import kotlinx.serialization.Serializable

@Serializable
data class StableDiffusionImageGenerationResponse(
    val generationTime: Double? = null,
    val id: Int,
    val meta: Meta,
    val output: List<String>,
    val status: String,
)
