/*
 * Value type pairing an animated flag with an integer mode. Equality and hashing use both fields,
 * and only the two companion constants print a named form.
 */
package ui.style

class TextMotion(val animated: Boolean, val mode: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (mode != other.mode) return false
        return animated == other.animated
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // Uses structural equality, so any instance equal to STATIC (false, 2) or ANIMATED (true,
        // 1) prints that name; for example, TextMotion(true, 2) prints Invalid.
        return when (this) {
            STATIC -> "TextMotion.Static"
            ANIMATED -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        val STATIC = TextMotion(false, 2)
        val ANIMATED = TextMotion(true, 1)
    }
}
