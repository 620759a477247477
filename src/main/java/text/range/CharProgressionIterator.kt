/*
 * Iterates chars from first toward last by step, working on int code values and ending once the
 * value equal to last has been returned.
 */
package text.range

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, private val last: Char, private val step: Int) : Iterator<Char> {
    private var hasNext = if (step > 0) first.toInt() <= last.toInt() else first.toInt() >= last.toInt()
    /**
     * For an empty progression, such as 'c' to 'a' with step 1, next holds last, so the first
     * next() call throws.
     */
    private var next = if (hasNext) first.toInt() else last.toInt()

    private fun nextChar(): Char {
        val value = next

        if (value == last.toInt()) {
            if (!hasNext) {
                throw NoSuchElementException()
            }

            hasNext = false
        } else {
            next += step
        }

        return value.toChar()
    }

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        return nextChar()
    }

}
