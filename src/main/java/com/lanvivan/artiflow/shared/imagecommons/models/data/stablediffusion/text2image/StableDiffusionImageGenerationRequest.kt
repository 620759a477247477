/*
 * Describes the JSON body of a text-to-image generation request. Each property is written under
 * the snake_case key in its @SerialName, so renaming a Kotlin property leaves the wire format
 * unchanged. Only key and prompt have no default.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.stablediffusion.text2image

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Width, height and samples are strings, so they encode as JSON strings such as "1024", while
 * guidanceScale and numInferenceSteps encode as numbers. Unless the Json instance sets
 * encodeDefaults, properties left at their defaults are left out of the output.
 */
@Serializable
data class StableDiffusionImageGenerationRequest(

    @SerialName("key") val key: String,

    @SerialName("prompt") val prompt: String,

    @SerialName("negative_prompt") val negativePrompt: String? = null,

    @SerialName("model_id") val modelId: String? = null,

    @SerialName("panorama") val panorama: String? = null,

    @SerialName("self_attention") val selfAttention: String? = null,

    @SerialName("width") val width: String = "1024",

    @SerialName("height") val height: String = "1024",

    @SerialName("guidance_scale") val guidanceScale: Double = 10.0,

    @SerialName("samples") val samples: String = "4",

    @SerialName("safety_checker") val safetyChecker: Boolean? = true,

    @SerialName("safety_checker_type") val safetyCheckerType: String? = "black",

    @SerialName("clip_skip") val clipSkip: String? = null,

    @SerialName("num_inference_steps") val numInferenceSteps: Int = 31,

    @SerialName("use_karras_sigmas") val useKarrasSigmas: String? = null,

    @SerialName("tomesd") val tomesd: String? = null,

    @SerialName("seed") val seed: String? = null,

    @SerialName("webhook") val webhook: String? = null,

    @SerialName("track_id") val trackId: String? = null,

    @SerialName("scheduler") val scheduler: String? = null,

    @SerialName("base64") val base64: Boolean = false,

    @SerialName("instant_response") val instantResponse: Boolean? = null,

    )
