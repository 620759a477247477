/*
 * A TextType holding an indicator and a link target. Instances are compared and hashed by both
 * strings, so separate instances with equal strings match as set elements or map keys.
 */
package textinfo

import texttype.TextType

class Link(val indicator: String, val link: String) : TextType() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false
        if (this.indicator != other.indicator) return false
        if (this.link != other.link) return false
        return true
    }

    override fun hashCode(): Int {
        var result = indicator.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "Link(indicator=$indicator, link=$link)"
    }
}
