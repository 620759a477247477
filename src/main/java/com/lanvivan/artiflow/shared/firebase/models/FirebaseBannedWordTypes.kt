/*
 * Gson model for a remote banned-word config, where each @SerializedName maps a snake_case JSON
 * key to one list of words.
 */
package com.lanvivan.artiflow.shared.firebase.models

import com.google.gson.annotations.SerializedName

data class FirebaseBannedWordTypes(
    @SerializedName("sexual_list")
    val sexualList: List<String>,
    @SerializedName("swearing_list")
    val swearingList: List<String>,
    @SerializedName("drug_list")
    val drugList: List<String>,
    @SerializedName("cruel_list")
    val cruelList: List<String>,
    @SerializedName("bratevio_management_list")
    val bratevioManagementList: List<String>,
)
