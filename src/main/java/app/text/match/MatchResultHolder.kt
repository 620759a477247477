/*
 * Pairs a Matcher with the input it scans and a mutable slot for the latest MatchResult.
 */
package app.text.match

import java.util.regex.Matcher

class MatchResultHolder(
    val matcher: Matcher,
    val input: CharSequence,
) {
    var lastResult: MatchResult? = null
}
