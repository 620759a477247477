/*
 * Describes a span of text of one TextType that begins at startIndex. endIndex is exclusive and
 * fixed at construction: startIndex 5 with text "abc" gives 8. Equality and hashing cover all four
 * values, although endIndex always follows from the other two.
 */
package textinfo

import texttype.TextType

class TextInfoModel(
    val startIndex: Int,
    val typeText: TextType,
    val text: String
) {
    val endIndex = startIndex + text.length

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInfoModel) return false

        if (other.startIndex != startIndex) return false
        if (other.typeText != typeText) return false
        if (other.text != text) return false
        return other.endIndex == endIndex
    }

    override fun hashCode(): Int {
        var result = startIndex.hashCode()
        result = 31 * result + typeText.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + endIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextInfoModel(startIndex=$startIndex, typeText=$typeText, text=$text, endIndex=$endIndex)"
    }
}
