/*
 * Pairs a loaded drawable with a flag for whether it came from cache.
 */
package app.imagecache

import android.graphics.drawable.Drawable

data class DrawableResult(
    val drawable: Drawable,
    val fromCache: Boolean,
)
