/*
 * Iterates, as IntRanges, the pieces of input that lie between the matches reported by the
 * sequence's matchFinder, like the parts of a split. hasNext or next computes each piece lazily,
 * and the piece stays cached until next hands it out. A negative nextSearchIndex marks that the
 * last piece has already been produced.
 */
package app.text.match

import kotlin.ranges.IntRange

class MatchIterator(
    private val sequence: MatchSequence,
) : Iterator<IntRange> {
    private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    private var nextMatch: IntRange? = null
    /**
     * A startIndex outside the input is clamped, so -3 becomes 0.
     */
    private var nextSearchIndex: Int = sequence.startIndex.coerceIn(0..sequence.input.length)
    private var nextStart: Int = nextSearchIndex
    private var groupCount: Int = 0

    private fun computeNextMatch() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextMatch = null
            return
        }
        // With limit 2 on "a,b,c" and a comma finder, the first call yields 0..0 and the second,
        // reaching the limit, yields the rest as 2..4. The length check catches a search that an
        // empty match has pushed past the end.
        if (sequence.limit > 0 && ++groupCount >= sequence.limit || nextSearchIndex > sequence.input.length) {
            nextMatch = nextStart..sequence.input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = sequence.matchFinder(sequence.input, nextSearchIndex)
            if (match == null) {
                nextMatch = nextStart..sequence.input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextMatch = nextStart..<index
                nextStart = index + length
                // Next search start is moved to index of next match with next offset.
                nextSearchIndex = nextStart + (if (length == 0) 1 else 0)
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) computeNextMatch()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) computeNextMatch()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextMatch as IntRange
        nextMatch = null
        nextState = -1
        return result
    }
}
