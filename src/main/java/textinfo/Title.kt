/*
 * A TextType holding only an indicator. Two Titles are equal exactly when their indicators match,
 * and the hash is the indicator's hash, which keeps hashCode consistent with equals.
 */
package textinfo

import texttype.TextType

class Title(val indicator: String) : TextType() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Title) return false
        if (this.indicator != other.indicator) return false
        return true
    }

    override fun hashCode(): Int {
        var result = indicator.hashCode()
        return result
    }

    override fun toString(): String {
        return "Title(indicator=$indicator)"
    }

}
