/*
 * Gives a square image size based on the display: both sides become the larger of the screen's
 * pixel width and height, so a 1080 by 2400 display yields 2400 by 2400. Two resolvers are equal
 * when their contexts are equal, and the hash follows the context.
 */
package app.size

import android.content.Context
import coil.size.Dimension.Pixels

class ContextSizeResolver(@JvmField val context: Context) : SizeResolver {

    override suspend fun size(): Size2 {
        val density = context.resources.displayMetrics
        val sizePixels = maxOf(density.widthPixels, density.heightPixels)
        // The same dimension instance is used for both width and height.
        val dimension = Pixels(sizePixels)
        return Size2(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ContextSizeResolver && context == other.context)
    }

    override fun hashCode(): Int = context.hashCode()
}
