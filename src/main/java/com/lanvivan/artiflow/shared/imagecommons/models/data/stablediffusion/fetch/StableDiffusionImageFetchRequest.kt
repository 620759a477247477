/*
 * Carries the two string fields of a Stable Diffusion fetch request for kotlinx serialization.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.stablediffusion.fetch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * taskId is written as task_id, and neither field has a default, so decoding fails when either is
 * missing.
 */
@Serializable
data class  StableDiffusionImageFetchRequest ( val key : String,
                                                              @SerialName("task_id")
                                                              val taskId : String)
