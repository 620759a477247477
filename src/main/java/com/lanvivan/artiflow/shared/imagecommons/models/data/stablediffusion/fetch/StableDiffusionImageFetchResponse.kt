/*
 * Decodes a Stable Diffusion fetch reply made of a status string, a numeric id and an optional
 * list of output strings.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.stablediffusion.fetch

import json.StringListSerializer
import kotlinx.serialization.Serializable

/**
 * output goes through StringListSerializer instead of the default list serializer, and stays null
 * when the reply omits it.
 */
@Serializable
data class StableDiffusionImageFetchResponse(val status : String,
                                             val id : Int,
                                             @Serializable(with = StringListSerializer::class)
                                             val output : List<String>? = null)
