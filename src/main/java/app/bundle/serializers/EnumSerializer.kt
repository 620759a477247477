/*
 * Converts ArgumentEnum values to and from a Bundle through putSerializable and getSerializable,
 * and parses text by picking the first constant whose name k_2.N1 matches with the flag true.
 */
package app.bundle.serializers

import android.os.Bundle
import args.ArgumentEnum
import ph.a_2
import app.text.match.k_2

class EnumSerializer : a_2() {

    private val enumClass = ArgumentEnum::class.java

    override fun e(key: String, value: Any?, bundle: Bundle) {
        bundle.putSerializable(key, value as Enum<*>?)
    }

    override fun a(bundle: Bundle, key: String): Any? {
        return bundle.getSerializable(key) as Enum<*>?
    }

    override fun c(value: String): Any? {
        // Empty text yields null rather than a lookup; text that matches no constant throws
        // IllegalArgumentException.
        if (value.isEmpty()) return null
        val result = enumClass.enumConstants.firstOrNull {
            k_2.N1(it.name, value, true)
        } ?: throw IllegalArgumentException("Enum value $value not found for type ${enumClass.name}.")
        return result
    }
}
