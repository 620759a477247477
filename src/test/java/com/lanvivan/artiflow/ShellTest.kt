/*
 * Checks how MainActivity reacts to losing and regaining the connection, and what its start-up
 * work leaves behind, with the activity running under Robolectric against LocalApiServer. Most
 * tests begin with start(), then switch connectivity with setDeviceOnline and read the screen's
 * texts and clickables through a ScreenReader. The start-up tests fetch the activity's
 * MainActivityViewModel through ViewModelProvider and the app's ViewModelFactory. They cast its
 * members to their concrete classes and poll their state with waitFor, because that work finishes
 * after the activity is already shown.
 */
package com.lanvivan.artiflow

import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import app.di.hilt.ViewModelFactory
import app.billing.BillingManager
import app.firebase.config.FirebaseConfigImpl
import app.theme2.AppColors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanvivan.artiflow.main.MainActivity
import com.lanvivan.artiflow.main.MainActivityViewModel
import firstopen.ThemeStore
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app shell: connectivity and the no-internet screen, and the start-up work. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

    /**
     * Tests match this against the screen's texts with `in`, so it has to equal a whole text entry
     * exactly, not just part of one.
     */
    private val noInternet = "No internet connection"

    /**
     * The order matters: the server runs and the device reads online before the activity is built,
     * so the activity's first connectivity reading and its set-up both happen in that state.
     */
    private fun start(): Pair<MainActivity, ScreenReader> {
        LocalApiServer.start()
        setDeviceOnline(true)
        // Robolectric's setup() takes the activity through create, start and resume before get()
        // hands it back.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        // Early, on the splash screen: the checks below don't depend on where the splash goes next.
        screen.settle(500)
        return activity to screen
    }

    @Test
    fun goingOfflineOpensTheNoInternetScreenAndComingBackReturns() {
        val (_, screen) = start()
        // This snapshot is compared at the end, so coming back online has to restore exactly the
        // same texts.
        val before = screen.texts()
        assertFalse(before.toString(), noInternet in before)

        setDeviceOnline(false)
        screen.settle(500)
        assertTrue(screen.texts().toString(), noInternet in screen.texts())

        setDeviceOnline(true)
        screen.settle(500)
        val after = screen.texts()
        assertFalse(after.toString(), noInternet in after)
        // Equality with the snapshot shows the original screen came back unchanged, not just that
        // the no-internet message went away.
        assertEquals(before, after)
    }

    @Test
    fun tryAgainShowsThatItIsTryingThenOffersItAgain() {
        val (_, screen) = start()
        setDeviceOnline(false)
        screen.settle(500)
        // The assertion on click's result makes a missing Try again button fail here rather than
        // at the text checks that follow.
        assertTrue(screen.click("Try again"))
        screen.settle(500)
        // The expected text ends in the single ellipsis character, and it has to match that
        // character exactly.
        assertTrue(screen.texts().toString(), "Trying to connect…" in screen.texts())
        // The device is still offline through this long settle, so once the retry has had its time
        // the screen must show Try again again and stay on the no-internet message.
        screen.settle(6000)
        assertTrue(screen.texts().toString(), "Try again" in screen.texts())
        assertTrue(noInternet in screen.texts())
    }

    @Test
    fun tryAgainChecksTheConnectionAndReturnsWhenItIsBack() {
        val (_, screen) = start()
        val before = screen.texts()
        setDeviceOnline(false)
        screen.settle(500)
        assertTrue(screen.texts().toString(), noInternet in screen.texts())
        // The connection is back but no callback has said so: Try again checks it.
        setDeviceOnline(true, tellCallbacks = false)
        assertTrue(screen.click("Try again"))
        screen.settle(500)
        // No callback reported the connection, so only the check made by Try again can explain the
        // original screen coming back.
        assertEquals(before, screen.texts())
    }

    @Test
    fun theSettingsButtonOpensTheAppSettings() {
        val (activity, screen) = start()
        setDeviceOnline(false)
        screen.settle(500)
        assertTrue(screen.click("Open settings"))
        // Robolectric's activity shadow keeps a record of the intents passed to startActivity, and
        // this takes the next one from that record.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The settings intent's data is expected to be a URI whose scheme-specific part is this
        // app's package name.
        assertEquals(activity.packageName, intent.data?.schemeSpecificPart)
    }

    @Test
    fun theTypedPromptIsDrawnInTheAppThemesTextColour() {
        val (_, screen) = start()
        // This waits for Continue to appear, so the prompt field is on screen before type is
        // called.
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.type("a fox in the snow"))
        assertEquals(AppColors.Dark.textPrimary, screen.textColor("a fox in the snow"))
    }

    /** Polls (driving the main looper) until [done] holds or about five seconds have passed. */
    private fun ScreenReader.waitFor(done: () -> Boolean): Boolean {
        // Each round checks done, then settles for 100 and sleeps 50 ms; after 50 rounds one last
        // check runs, so done is evaluated at most 51 times.
        repeat(50) {
            if (done()) return true
            settle(100)
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun aStartWhileOfflineLoadsTheConfigOnceTheDeviceIsOnline() {
        // start() is not used here because the device has to be offline before the activity is
        // built.
        LocalApiServer.start()
        setDeviceOnline(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText(noInternet))
        setDeviceOnline(true)
        assertTrue(screen.texts().toString(), screen.awaitText("Random prompt"))
        // The config's prompt list has loaded: Random prompt fills the field from it.
        assertTrue(screen.click("Random prompt"))
        // ViewModelProvider returns the instance already held in the activity's ViewModelStore
        // under this class's key, if there is one, so the config read below is the activity's own.
        val model = ViewModelProvider(activity, ViewModelFactory.of(activity))[MainActivityViewModel::class.java]
        val prompts = (model.firebaseConfig as FirebaseConfigImpl).randomPromptList.value
        // The field fills in asynchronously, so this polls until one of the screen's texts equals
        // an entry of the loaded prompt list.
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().any { it in prompts } })
    }

    @Test
    fun startUpWorkLoadsRemoteConfigCountsTheFirstOpenConnectsBillingAndChecksForUpdates() {
        val (activity, screen) = start()
        val model = ViewModelProvider(activity, ViewModelFactory.of(activity))[MainActivityViewModel::class.java]
        val config = model.firebaseConfig as FirebaseConfigImpl
        // Remote config fetched and activated: the values of the config reach their holders.
        assertTrue(screen.waitFor { config.gptModel.value == "gpt-4o-mini" })
        // The first open is counted once: the first-open flag is cleared.
        val firstOpen = model.firstOpenAppPref as ThemeStore
        // The preference is read with a default of true, so a key that is still unset counts as
        // not cleared yet.
        assertTrue(screen.waitFor { runBlocking { firstOpen.store.readPreference(ThemeStore.KEY, true) } == false })
        // Exactly one FirebaseAnalytics log message may mention first_open_app; a second one would
        // mean the first open was counted twice.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { "first_open_app" in it.msg })
        // The billing connection was started (with no store here it reports unavailable, which
        // still finishes the setup).
        assertTrue(screen.waitFor { (model.purchase as BillingManager).connected })
        // The update check ran for the forced-update version of the config (18: flexible, 0).
        assertTrue(screen.waitFor { model.inAppUpdateRepository.requestCode == 0 })
    }

    @Test
    fun aPromptListThatIsNotJsonLeavesTheListEmptyAndTheRestOfTheConfigLoaded() {
        val service = FirebaseRemoteConfig.getInstance()
        // The value is comma-separated text, not a JSON list.
        service.publish("random_prompt_list", "a fox in the snow, a boat at dawn")
        try {
            val (activity, screen) = start()
            val model = ViewModelProvider(activity, ViewModelFactory.of(activity))[MainActivityViewModel::class.java]
            val config = model.firebaseConfig as FirebaseConfigImpl
            // A non-null privacy policy shows the rest of the config loaded even though the prompt
            // list could not be read.
            assertTrue(screen.waitFor { config.privacyPolicy.value != null })
            assertEquals(emptyList<String>(), config.randomPromptList.value)
        } finally {
            // This runs in finally, so the key is published as null again whether or not the
            // assertions pass.
            service.publish("random_prompt_list", null)
        }
    }
}
