package adservices

import android.app.Activity
import com.google.android.ump.ConsentInformation

/**
 * Consent side of the ad setup (implemented by ads.ConsentManager over UMP).
 */
interface ConsentAdManager {
    val consentInformation: ConsentInformation

    /** True when UMP asks for a privacy-options entry point and full consent is missing. */
    val isPrivacyOptionsRequired: Boolean

    fun showPrivacyOptions(activity: Activity, onNotRequired: () -> Unit, onDismissed: () -> Unit)

    /**
     * A consent-info update is needed unless UMP already knows that no consent is required
     * (an unknown status also needs the update).
     */
    fun isConsentRequired(): Boolean =
        consentInformation.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED

    /** After the form: ads may be requested with the consent now stored. */
    fun canProceed(): Boolean = consentInformation.canRequestAds()
}

/** Rewarded ads per placement (ads.RewardedAdManager). */
interface CacheStore

/** Interstitial ad store (ads.InterstitialAd2). */
interface FileStore

/** Rewarded-interstitial ad store (ads.InterRewardAd). */
interface MediaStore2
