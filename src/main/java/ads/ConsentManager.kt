/*
 * Decides whether the privacy options form must be shown and shows it when needed.
 * isPrivacyOptionsRequired joins the requirement status from the UMP SDK with hasFullConsent,
 * which reads the IAB TCF strings kept in the default shared preferences. showPrivacyOptions
 * either goes straight to onNotRequired or shows the form and picks a callback once it closes.
 */
package ads

import ads.consent.ConsentLevel
import adservices.ConsentAdManager
import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import ads.consent.ConsentBits

class ConsentManager(
    val context: Context
) : ConsentAdManager {

    companion object;

    /**
     * Fetched once at construction, so every check below reads the same ConsentInformation
     * instance.
     */
    override val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Helper variable to determine if the privacy options form is required.
     */
    override val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                    // Skip if full consent is given
                    && !hasFullConsent()

    override fun showPrivacyOptions(
        activity: Activity,
        onNotRequired: () -> Unit,
        onDismissed: () -> Unit
    ) {
        if (isPrivacyOptionsRequired) {
            // The FormError given to the dismissal lambda is ignored; only canProceed() chooses
            // between onNotRequired and onDismissed.
            UserMessagingPlatform.showPrivacyOptionsForm(
                activity,
                ConsentFormDismissedCallback(0) { if (canProceed()) onNotRequired() else onDismissed() }
            )
        } else {
            // Nothing is shown in this case, and onNotRequired runs at once on the calling thread.
            onNotRequired()
        }
    }

    /**
     * Builds a consent level from the purpose, legitimate interest and vendor strings, then lowers
     * it when purposes or vendors fall short; only ALL counts as full consent. Missing keys fall
     * back to the default strings.
     */
    fun hasFullConsent(): Boolean {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(
            context
        )
        val bitString: String =
            sharedPref.getString("IABTCF_PurposeConsents", "0000000000") ?: "0000000000"
        val legitimateBitString: String =
            sharedPref.getString("IABTCF_PurposeLegitimateInterests", "0000000000") ?: "0000000000"

        // Must hold at least 1050 characters; the trailing .* on the template regex below lets it
        // be longer, because Regex.matches must match the whole input.
        val vendorBitString: String =
            sharedPref.getString("IABTCF_VendorConsents", "0") ?: "0"
        // Purpose consent at positions 0, 2 and 3 gives ALL, position 0 alone gives
        // NONPERSONALIZED, anything else LIMITED; the checks after this can only replace that
        // level.
        var consentLevel = when {
            ConsentBits.isBitSet(0, bitString) && ConsentBits.isBitSet(2, bitString) &&
                    ConsentBits.isBitSet(3, bitString) -> ConsentLevel.ALL
            ConsentBits.isBitSet(0, bitString) -> ConsentLevel.NONPERSONALIZED
            else -> ConsentLevel.LIMITED
        }

        // Positions 1, 6, 8 and 9 each need either consent or legitimate interest
        if (!ConsentBits.isBitSet(1, bitString) && !ConsentBits.isBitSet(1, legitimateBitString) ||
            !ConsentBits.isBitSet(6, bitString) && !ConsentBits.isBitSet(6, legitimateBitString) ||
            !ConsentBits.isBitSet(8, bitString) && !ConsentBits.isBitSet(8, legitimateBitString) ||
            !ConsentBits.isBitSet(9, bitString) && !ConsentBits.isBitSet(9, legitimateBitString)
        ) {
            consentLevel = ConsentLevel.NONE
        } else if (vendorBitString.length < 1050) {
            // A missing vendor key falls back to the one-character default, so it always ends here
            // as UNCLEAR.
            consentLevel = ConsentLevel.UNCLEAR
        } else if (!Regex(
                ConsentBits.replace(
                    "100100001111101100001111101100010101101101001000010100001011000000011110100111001101101000101110110000000000110000000010000100011101000110110000001000000001000010100001000000000000000000000001001000000100000010011000000000000101000000000000101001000000100000000001000000001010000010010000000001000000010100000001001010000000000100000000000000001000000000000000000000000000100000001001100100000100100001000000000000010000001000000000000000000000000001010000000000000001000000000000000000000000000000000000010000010000000000000000000000000000000000000000000000100000100000000000000000000010000000000000010000000000000000000000000000100000000000000000000000101000000000000000000000000000010000000000000000100000000000000000000000000000010000000000000000000010011000000010000000000000000000100000100000000000001000000000000000000010000100000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000010000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000001",
                    "0",
                    "."
                ) + ".*"
            ).matches(vendorBitString)
        ) {
            // Every required vendor bit must be set; zeros in the template match any bit
            consentLevel = ConsentLevel.UNCLEAR
        }

        // Return true if all required consent purposes have been given
        return consentLevel == ConsentLevel.ALL
    }
}
