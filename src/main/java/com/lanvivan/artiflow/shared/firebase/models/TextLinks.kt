/*
 * Gson model holding an indicator string alongside a list of text-link pairs.
 */
package com.lanvivan.artiflow.shared.firebase.models

import com.google.gson.annotations.SerializedName

data class TextLinks(
    @SerializedName("indicator")
    val indicator: String,
    @SerializedName("text_link_list")
    val textLinkList: List<TextLink>
)
