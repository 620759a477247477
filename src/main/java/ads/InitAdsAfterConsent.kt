package ads

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError

/**
 * What ConsentCoroutine runs once consent is settled (form done, or the update failed): the Mobile
 * Ads SDK is initialized when the consent manager reports that ads can be requested,
 * whether or not the form reported an error.
 */
class InitAdsAfterConsent(
    private val adManager: AdManager,
    private val activity: Activity,
) : (Any?) -> Any? {
    override fun invoke(formError: Any?): Any {
        formError as FormError?
        if ((adManager.consentManager as ConsentManager).canProceed()) {
            MobileAds.initialize(activity, MobileAdsInitListener(adManager))
        }
        return Unit
    }
}
