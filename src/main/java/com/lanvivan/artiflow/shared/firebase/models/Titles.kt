/*
 * Gson model pairing an indicator string with a list of title strings.
 */
package com.lanvivan.artiflow.shared.firebase.models

import com.google.gson.annotations.SerializedName

data class Titles(
    @SerializedName("indicator")
    val indicator: String,
    @SerializedName("title_list")
    val titleList: List<String>
)
