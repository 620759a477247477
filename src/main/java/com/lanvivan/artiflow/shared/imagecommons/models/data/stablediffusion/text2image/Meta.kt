/*
 * Holds Stable Diffusion text-to-image generation settings for kotlinx.serialization, mapping
 * snake_case keys to camelCase properties.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.stablediffusion.text2image

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent, but decoding fails with a missing-field error if
 * filePrefix, guidanceScale, nSamples, negativePrompt, outdir, prompt or seed is absent.
 */
@Serializable
data class Meta(
    @SerialName("H") val H: Int? = null,
    @SerialName("W") val W: Int? = null,
    @SerialName("enable_attention_slicing") val enableAttentionSlicing: String? = null,
    @SerialName("file_prefix") val filePrefix: String,
    @SerialName("guidance_scale") val guidanceScale: Double,
    val model: String? = null,
    @SerialName("n_samples") val nSamples: Int,
    @SerialName("negative_prompt") val negativePrompt: String,
    val outdir: String,
    val prompt: String,
    val revision: String? = null,
    @SerialName("safetychecker") val safetychecker: String? = null,
    val seed: Long,
    val steps: Int? = null,
    val vae: String? = null
)
