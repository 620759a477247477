/*
 * Gson model of a privacy policy holding its full text plus nested link and title entries.
 */
package com.lanvivan.artiflow.shared.firebase.models

import com.google.gson.annotations.SerializedName

data class FirebasePrivacyPolicyModel(
    @SerializedName("full_text")
    val fullText: String,
    @SerializedName("text_links")
    val textLinks: TextLinks,
    @SerializedName("titles")
    val titles: Titles
)
