@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package text.range

/**
 * A range of values of type `Char`.
 */
public class CharRange(
    first: Char,
    last: Char
) : CharProgression(first, last, 1) {

    public fun contains(ch: Char): Boolean = first <= ch && ch <= last

    /**
     * Every empty range equals every other, whatever its bounds, matching hashCode's -1.
     */
    public override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    /**
     * For 'a'..'b' this gives 31 * 97 + 98 = 3105.
     */
    public override fun hashCode(): Int =
        if (first > last) -1 else 31 * first.toInt() + last.toInt()

    public override fun toString(): String = "$first..$last"

    /**
     * The companion object of this range.
     */
    public companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
