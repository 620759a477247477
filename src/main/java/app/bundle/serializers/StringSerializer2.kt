/*
 * Delegates Bundle writes and reads of nullable strings to f1_2.j, and maps incoming text in c.
 */
package app.bundle.serializers

import android.os.Bundle
import ph.a_2
import app.text.match.k_2
import u3.f1_2

object StringSerializer2 : a_2() {

    override fun e(key: String, value: Any?, bundle: Bundle) {
        val stringValue = value as String?
        return f1_2.j.e(key, stringValue, bundle)
    }

    override fun a(bundle: Bundle, key: String): Any? {
        return f1_2.j.a(bundle, key)
    }

    override fun c(value: String): Any? {
        // Branches run in order, so the k_2.l2 test comes before the empty check; text matching
        // none is returned as is.
        return when {
            k_2.l2(value, "", false) -> k_2.b2("", value)
            value.isEmpty() -> null
            value == "" -> ""
            else -> value
        }
    }
}
