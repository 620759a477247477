package ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Success side of the consent-info update (ConsentCoroutine): loads and shows the consent form if
 * UMP asks for one; onConsentReady gets the form's error (null when none) once the form is done.
 */
class ConsentFormLauncher(
    private val activity: Activity,
    private val onConsentReady: (Any?) -> Any?,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormDismissedCallback(0, onConsentReady))
    }
}
