/*
 * Immutable keyboard settings decoded from a bitmask, compared by value over capitalization,
 * autoCorrect, keyboardType and imeAction, and printed through name helpers.
 */
package app.imageresult


class KeyboardOptions(imeAction: Int, mask: Int) {

	// Bits of mask: 2 turns auto-correct on, 4 selects keyboard type 1, 8 selects IME action 1.
	val capitalization: Int = 0
	val autoCorrect: Boolean = (mask and 2) != 0
	val keyboardType: Int = if ((mask and 4) != 0) 1 else 0
	val imeAction: Int = if ((mask and 8) != 0) 1 else imeAction

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is KeyboardOptions) return false

		if (capitalization != other.capitalization) return false
		if (autoCorrect != other.autoCorrect) return false
		if (keyboardType != other.keyboardType) return false
		if (imeAction != other.imeAction) return false

		return true
	}


	override fun hashCode(): Int {
		var result = capitalization.hashCode() * 31
		result = (result + autoCorrect.hashCode()) * 31
		result = (result + keyboardType.hashCode()) * 31
		// Ends with one more multiply by 31 plus 0, so every field, imeAction included, is scaled
		// at least once.
		return (imeAction.hashCode() + result) * 31 + 0
	}


	override fun toString(): String {
		return "KeyboardOptions(" +
				"capitalization=${capitalizationName(capitalization)}, " +
				"autoCorrect=$autoCorrect, " +
				"keyboardType=${keyboardTypeName(keyboardType)}, " +
				"imeAction=${imeActionName(imeAction)}, " +
				"platformImeOptions=${null}" +
				")"
	}

	companion object {
		/**
		 * Mask 31 sets bits 2, 4 and 8, so this gives autoCorrect true, keyboardType 1 and
		 * imeAction 1, overriding the 0 passed in.
		 */
		val Default = KeyboardOptions(0, 31)
	}

}
