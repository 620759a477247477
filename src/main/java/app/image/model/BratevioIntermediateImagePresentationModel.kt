package app.image.model

import android.graphics.Bitmap

/**
 * Generated equals compares both fields, and hashCode matches it: progress 5 with a null bitmap
 * gives 155.
 */
data class BratevioIntermediateImagePresentationModel(
    val bitmap: Bitmap?,
    val progress: Int
) {
    // progress comes first in hashing and in the text form
    override fun hashCode(): Int = progress.hashCode() * 31 + (bitmap?.hashCode() ?: 0)

    override fun toString(): String =
        "BratevioIntermediateImagePresentationModel(progress=$progress, bitmap=$bitmap)"
}
