/*
 * Wraps a lambda as a consent form dismissal listener; every kind passes the FormError unchanged,
 * and it is null when the form closed without error.
 */
package ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissedCallback(private val kind: Int, private val callback: (Any?) -> Any?) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        when (kind) {
            0 -> {
                callback(formError)
            }

            else -> {
                callback(formError)
            }
        }
    }
}
