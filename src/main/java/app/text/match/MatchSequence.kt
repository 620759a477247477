/*
 * Describes a split of input from startIndex, capped at limit pieces when limit is positive; each
 * iterator() call starts a fresh MatchIterator.
 */
package app.text.match

import kotlin.ranges.IntRange

class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val matchFinder: Function2<CharSequence, Int, Pair<Int, Int>?>,
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchIterator(this)
}
