/*
 * Runs the ad startup for non-premium users only. It waits two seconds. If the ads SDK is not yet
 * initialized, it either asks the consent SDK for fresh consent info or initializes ads directly.
 * It then follows the remote ad-type setting. StartupFlowCoroutine calls this through
 * collectLatest on the premium flag, so a change in that flag cancels a run that is still waiting
 * or collecting.
 */
package app.startup2

import android.app.Activity
import ads.ConsentFormLauncher
import com.lanvivan.artiflow.main.MainActivityViewModel
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import ads.ConsentCallback
import ads.MobileAdsInitListener
import ads.InitAdsAfterConsent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.delay

class ConsentCoroutine(private val model: MainActivityViewModel, private val activity: Activity) {
    suspend operator fun invoke(premiumFlag: Boolean) {
        if (premiumFlag.not()) {
            delay(2000)
            // Throws ClassCastException if adMob is a different implementation.
            val adManager = model.adMob as ads.AdManager
            if (!adManager.isSdkInitialized) {
                val consentManager = adManager.consentManager
                // When consent is required, the ads SDK is initialized only through
                // onConsentReady. That object is passed to both the success listener (the form
                // launcher) and the failure listener.
                if (consentManager.isConsentRequired()) {
                    val onConsentReady = InitAdsAfterConsent(adManager, activity)
                    val parameters = ConsentRequestParameters.Builder()
                        .setConsentDebugSettings(ConsentDebugSettings.Builder(activity).build())
                        .build()
                    consentManager.consentInformation.requestConsentInfoUpdate(
                        activity,
                        parameters,
                        ConsentFormLauncher(activity, onConsentReady),
                        ConsentCallback(0, onConsentReady),
                    )
                } else {
                    MobileAds.initialize(activity, MobileAdsInitListener(adManager))
                }
            }
            // Suspends here, collecting ad-type values until this run is cancelled.
            model.firebaseConfig.imagesGenAdType.collectLatest(AdTypeCollector(model))
        }
    }
}
