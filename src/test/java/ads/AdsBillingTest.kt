/*
 * Unit tests, under Robolectric on a plain Application, of consent, ad display and billing, each
 * built directly from its classes. Global counters such as MobileAds.shownAds and
 * privacyOptionsFormsShown carry over between tests, so each check compares against a count read
 * first. The test that changes the global privacy-options requirement restores it in a finally
 * block.
 */
package ads

import ads.model.RewardedAdType
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import app.truetime.TimeSource
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import config.ConfigProvider
import config.FirebaseConfig
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import storage.ImageGenerationStorageRepository
import java.lang.reflect.Proxy

/** Ads and billing as the app meets them here: every ad fills and shows nothing, consent is not required, no store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [34])
class AdsBillingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** An in-memory preference store. */
    private class MemoryStore : JsonParser {
        // A StateFlow, so each observePreference flow re-emits after every write. Writing a value
        // equal to the stored one emits nothing, because StateFlow drops equal values.
        val values = MutableStateFlow<Map<Preferences.Key<*>, Any?>>(emptyMap())
        // A missing key or a stored null gives the default, and a null default passes through as
        // null.
        override suspend fun readPreference(key: Preferences.Key<Boolean>, default: Boolean?): Boolean? =
            values.value[key] as Boolean? ?: default

        @Suppress("UNCHECKED_CAST")
        override fun <T> observePreference(key: Preferences.Key<T>, default: T): Flow<T> =
            values.map { (it[key] as T?) ?: default }

        override suspend fun <T> writePreference(key: Preferences.Key<T>, value: T) {
            // Replaces the whole map with a copy; writing the same key again overwrites its value.
            values.value = values.value + Pair<Preferences.Key<*>, Any?>(key, value)
        }
    }

    /**
     * Builds a JDK dynamic proxy whose every method returns null, for dependencies a test never
     * uses. T must be an interface, and a call to a method that returns a primitive would fail on
     * unboxing null.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * One ConsentManager is shared by the manager and all three ad managers, so they all see the
     * same consent state; both dispatchers are IO.
     */
    private fun adManager(): AdManager {
        val consent = ConsentManager(context)
        return AdManager(
            context, Dispatchers.IO, Dispatchers.IO, context.resources, consent,
            unused(), RewardedAdManager(context, consent), InterstitialAd2(context, consent), InterRewardAd(context, consent),
        )
    }

    @Test
    fun consentIsNotRequiredAndThePrivacyFormIsSkipped() {
        val consent = ConsentManager(context)
        assertFalse(consent.isConsentRequired())
        assertTrue(consent.canProceed())
        assertFalse(consent.isPrivacyOptionsRequired)
        assertFalse(consent.hasFullConsent())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var notRequired = false
        // Consent is not required, so the first callback runs at once, before any looper idling.
        consent.showPrivacyOptions(activity, { notRequired = true }, { error("dismissed") })
        assertTrue(notRequired)
        // Where UMP asks for privacy options, the form comes first (without full consent); ads may
        // still be requested after it, so the caller goes on.
        val formsBefore = UserMessagingPlatform.privacyOptionsFormsShown
        // Makes UMP report privacy options as required; the finally block restores NOT_REQUIRED so
        // the global setting does not leak into later tests.
        UserMessagingPlatform.privacyOptionsRequirement = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        try {
            var goOn = 0
            consent.showPrivacyOptions(activity, { goOn++ }, { error("dismissed") })
            assertEquals(formsBefore + 1, UserMessagingPlatform.privacyOptionsFormsShown)
            // With full consent stored there is no form.
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABTCF_PurposeConsents", "1111111111").putString("IABTCF_VendorConsents", "1".repeat(1200)).commit()
            // The same call now shows no form, yet the first callback still runs, so goOn reaches
            // 2 over both calls.
            consent.showPrivacyOptions(activity, { goOn++ }, { error("dismissed") })
            assertEquals(formsBefore + 1, UserMessagingPlatform.privacyOptionsFormsShown)
            assertEquals(2, goOn)
        } finally {
            UserMessagingPlatform.privacyOptionsRequirement = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
        }
    }

    @Test
    fun fullConsentNeedsEveryPurposeAndTheRequiredVendors() {
        // The test writes the IABTCF strings to the default shared preferences, which is where
        // hasFullConsent reads them.
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
        val consent = ConsentManager(context)
        prefs.edit().putString("IABTCF_PurposeConsents", "1111111111")
            .putString("IABTCF_VendorConsents", "1".repeat(1200)).commit()
        assertTrue(consent.hasFullConsent())
        // A required vendor missing.
        prefs.edit().putString("IABTCF_VendorConsents", "0" + "1".repeat(1199)).commit()
        assertFalse(consent.hasFullConsent())
        // Purpose 6 given as legitimate interest only still counts; purpose 3 missing does not.
        prefs.edit().putString("IABTCF_VendorConsents", "1".repeat(1200))
            .putString("IABTCF_PurposeConsents", "1111110111")
            .putString("IABTCF_PurposeLegitimateInterests", "0000001000").commit()
        assertTrue(consent.hasFullConsent())
        // Only the consent string changes here. The legitimate-interest string written above and
        // the full vendor string stay set, so this one change turns the result false.
        prefs.edit().putString("IABTCF_PurposeConsents", "1110111111").commit()
        assertFalse(consent.hasFullConsent())
    }

    @Test
    fun theGenerationInterstitialRunsTheActionOnceClosedAndAMissingRewardedAdClosesAtOnce() {
        val manager = adManager()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shownBefore = MobileAds.shownAds.size
        val calls = mutableListOf<String>()
        manager.loadAndShowInterstitialAd(activity, "unit", { calls += "success" }, { calls += "close" })
        // Runs the work posted to the main looper, where the interstitial shows and closes and its
        // callbacks fire.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("interstitial"), MobileAds.shownAds.drop(shownBefore))
        // The close callback runs before the success action.
        assertEquals(listOf("close", "success"), calls)
        // No rewarded ad loaded yet: the caller's close runs at once and a load is requested.
        val rewarded = manager.rewardedAd as RewardedAdManager
        var closed = false
        // The reward callback throws if called, so this step also proves that no reward is granted
        // when no ad is loaded.
        rewarded.showAd(RewardedAdType.OPEN_IMAGES, activity, { error("reward") }, { closed = true }, null)
        assertTrue(closed)
        assertTrue(rewarded.adStatesView.value.single { it.type == RewardedAdType.OPEN_IMAGES }.isLoading)
    }

    /**
     * runBlocking lets the test call suspending members such as observePremium().first() and
     * setPremium directly.
     */
    @Test
    fun premiumIsOffUntilSetAndBillingFindsNoStore() = runBlocking {
        // Premium is read from the empty MemoryStore, so it stays false until setPremium writes
        // it.
        val pref = ConfigProvider(MemoryStore(), unused<FirebaseConfig>())
        assertFalse(pref.observePremium().first())
        val billing = BillingManager(context, Dispatchers.IO, pref, object : TimeSource {
            override suspend fun fetchTime(): Long = System.currentTimeMillis()
        }, unused<ImageGenerationStorageRepository>())
        billing.connectBillingService()
        // Delivers the billing connection callback posted to the main looper before connected is
        // checked.
        ShadowLooper.idleMainLooper()
        assertTrue(billing.connected)
        assertFalse(pref.observePremium().first())
        assertNull(billing.pendingPurchases.value)
        // With no store available, the subscription query returns an empty list rather than
        // failing.
        assertTrue(billing.queryPurchaseDetails("subs").isEmpty())
        pref.setPremium(true)
        assertTrue(pref.observePremium().first())
    }
}
