/*
 * Adapts one lambda to both outcomes of a consent-info update: failure passes the FormError,
 * success passes the task's result. Both reach the same callback for every kind, so the callback
 * must tell them apart by type.
 */
package ads

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentCallback(private val kind: Int, private val callback: (Any?) -> Any?) :
    ConsentInformation.OnConsentInfoUpdateFailureListener, OnSuccessListener<Any?> {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        callback(formError)
    }

    override fun onSuccess(p0: Any?) {
        when (kind) {
            1 -> {
                callback(p0)
            }

            else -> {
                callback(p0)
            }
        }
    }
}
