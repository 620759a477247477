package app.text.match

import java.util.regex.Matcher
import kotlin.text.MatchResult as h0_2

class MatchResultHolder(
    val matcher: Matcher,
    val input: CharSequence,
) {
    /**
     * Holds null until it is assigned from outside this class.
     */
    var lastResult: h0_2? = null
}
