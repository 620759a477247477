/*
 * Pair of Coil dimensions with value equality; ORIGINAL holds Undefined for both width and height.
 */
package app.size

import coil.size.Dimension
import coil.size.Dimension.Undefined

class Size2(
    @JvmField val width: Dimension,
    @JvmField val height: Dimension,
) {

    companion object {
        @JvmField
        val ORIGINAL = Size2(Undefined, Undefined)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        // Two sizes are equal only when both width and height match.
        return !(width != other.width || height != other.height)
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // The 31-multiplier combination gives equal sizes equal hashes and usually gives different
        // hashes when width and height are swapped.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        // The text uses the name Size, not Size2.
        return "Size(width=$width, height=$height)"
    }
}
