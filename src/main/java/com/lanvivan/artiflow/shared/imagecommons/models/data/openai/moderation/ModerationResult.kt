/*
 * Holds one decoded moderation verdict: an overall flag, per-category results, and optional
 * per-category scores.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.openai.moderation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * categoryScores defaults to null, so JSON lacking the category_scores key still decodes.
 */
@Serializable
data class ModerationResult(val flagged : Boolean,
                            val categories : ModerationCategories,
                            @SerialName("category_scores")
                            val categoryScores : ModerationCategoryScores? = null)
