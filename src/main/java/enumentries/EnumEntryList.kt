/*
 * Shows an array of enum constants as a read-only list that also implements EnumEntries, and finds
 * a constant's index from its ordinal.
 */
package enumentries

import java.io.Serializable

class EnumEntryList(internal val entries: Array<out Enum<*>>) : AbstractList<Enum<*>>(), EnumEntries<Enum<*>>, Serializable {
    override val size: Int
        get() = entries.size
    override fun get(index: Int): Enum<*> {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: Enum<*>): Boolean {
        return indexOf(element) >= 0
    }

    override fun indexOf(element: Enum<*>): Int {
        val ordinal = element.ordinal
        // For example, an element with ordinal 2 is found only if entries[2] is that same object;
        // otherwise the result is -1.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: Enum<*>): Int {
        // indexOf can only return the element's ordinal or -1, so the last index equals the first.
        return indexOf(element)
    }
}
