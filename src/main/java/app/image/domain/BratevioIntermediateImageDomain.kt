/*
 * Holds an integer progress value and a bitmap that may be null.
 */
package app.image.domain

import android.graphics.Bitmap

data class BratevioIntermediateImageDomain(val progress: Int, val bitmap: Bitmap?)
