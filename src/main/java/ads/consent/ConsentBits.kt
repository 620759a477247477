package ads.consent

/**
 * Helpers for the IAB TCF bit strings ("0101…") that the consent form stores.
 */
object ConsentBits {
    /** True when position index exists in bits and holds '1'. */
    fun isBitSet(index: Int, bits: String): Boolean = index < bits.length && bits[index] == '1'

    /** The template with every oldValue replaced by newValue (e.g. "0" by the wildcard "."). */
    fun replace(template: String, oldValue: String, newValue: String): String =
        template.replace(oldValue, newValue)
}
