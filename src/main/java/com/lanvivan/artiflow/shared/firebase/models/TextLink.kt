/*
 * One Gson-parsed pair of display text and its link.
 */
package com.lanvivan.artiflow.shared.firebase.models

import com.google.gson.annotations.SerializedName

data class TextLink(
    @SerializedName("text")
    val text: String,
    @SerializedName("link")
    val link: String
)
