// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
// not served here: consent is never required, ads may be requested; a privacy-options form (only
// asked for when privacyOptionsRequirement is set to REQUIRED) draws nothing and is dismissed at once.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = NotRequiredConsentInformation()

    /** What the consent information reports as the need for a privacy-options entry point. */
    @Volatile
    var privacyOptionsRequirement = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED

    /** How many privacy-options forms were shown. */
    @Volatile
    var privacyOptionsFormsShown = 0
        private set

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** There is no form to show: the listener hears at once that it was dismissed without error. */
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        privacyOptionsFormsShown++
        listener.onConsentFormDismissed(null)
    }

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }

    private class NotRequiredConsentInformation : ConsentInformation {
        /**
         * Fixed at NOT_REQUIRED whatever the request asks, with no form ever available and ads
         * always allowed.
         */
        override val consentStatus: Int = ConsentInformation.ConsentStatus.NOT_REQUIRED
        override val privacyOptionsRequirementStatus: ConsentInformation.PrivacyOptionsRequirementStatus
            get() = privacyOptionsRequirement
        override val isConsentFormAvailable: Boolean = false

        override fun canRequestAds(): Boolean = true

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            // Succeeds at once, ignoring params and the failure listener, while the SDK asks its
            // server and can report a FormError.
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
        }

        /**
         * Does nothing here, while the SDK's reset clears the stored consent state.
         */
        override fun reset() {}
    }
}

interface ConsentInformation {
    val consentStatus: Int
    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
    val isConsentFormAvailable: Boolean

    fun canRequestAds(): Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener,
    )

    fun reset()

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

interface ConsentForm {
    fun show(activity: Activity, onConsentFormDismissedListener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor(val consentDebugSettings: ConsentDebugSettings?) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null

        fun setConsentDebugSettings(settings: ConsentDebugSettings?): Builder = apply { debugSettings = settings }

        /**
         * The under-age tag is dropped, unlike the SDK, which sends it with the request.
         */
        fun setTagForUnderAgeOfConsent(underAge: Boolean): Builder = this

        fun build(): ConsentRequestParameters = ConsentRequestParameters(debugSettings)
    }
}

class ConsentDebugSettings private constructor() {
    class Builder(context: Context) {
        /**
         * Debug geography and test device IDs are dropped, so the built settings carry nothing.
         */
        fun setDebugGeography(geography: Int): Builder = this

        fun addTestDeviceHashedId(hashedId: String): Builder = this

        fun build(): ConsentDebugSettings = ConsentDebugSettings()
    }
}
