/*
 * Drives MainActivity under Robolectric against the local API server to check how the premium
 * screen opens and that premium status changes only through the preference, never by buying. Each
 * test calls start(), which builds the activity, waits for the text-to-image screen and turns
 * animation off so the looper can go idle. waitFor then keeps settling while background work
 * finishes. The tests read texts and clickables through ScreenReader and reach premium state
 * through PremiumPref, taken from the app component.
 */
package premium

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanvivan.artiflow.ArtiflowApplication
import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The premium screen through the program: no Play Store here, so nobody becomes premium by buying. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    @Before
    fun server() {
        // Runs before each test, so every activity built in start() has the local server running.
        LocalApiServer.start()
    }

    private fun start(): Pair<MainActivity, ScreenReader> {
        // setup() takes the activity through create, start and resume, so its content is composed
        // before ScreenReader reads it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        screen.settle(4000)
        screen.waitFor { "Text to image" in texts() }
        // The buy button pulses forever while animations are on, and an endless animation never
        // lets Robolectric's looper go idle: switch the drawer's Animation off first.
        if (screen.switches().first()) screen.toggle(0)
        val animation = (activity.application as ArtiflowApplication).component.gsonProvider.get() as netcheck.NetChecker
        // The test waits until the setting itself reads false, so the change has landed before any
        // test goes on.
        screen.waitFor { !runBlocking { animation.isAnimationEnabled() } }
        return activity to screen
    }

    /**
     * The component's pageBridgeProvider object, cast to PremiumPref; tests read and write premium
     * status through it.
     */
    private fun premiumPref(activity: MainActivity): PremiumPref =
        (activity.application as ArtiflowApplication).component.pageBridgeProvider.get() as PremiumPref

    /** Settles until [done] holds: background work (billing, preferences, events) runs in real time. */
    private fun ScreenReader.waitFor(done: ScreenReader.() -> Boolean) {
        // Sixty rounds of 500 ms give at most 30 s. If done never holds, it returns quietly and
        // the caller's assertion reports the screen's texts.
        repeat(60) { if (done()) return; settle(500) }
    }

    /**
     * These plan labels show only on the premium screen, so finding all three proves it is open.
     */
    private val plans = listOf("1 day", "1 week", "1 month")

    @Test
    fun premiumRemoteTurnedOffOpensThePremiumScreenFromTextToImage() {
        val (_, screen) = start()
        val service = FirebaseRemoteConfig.getInstance()
        try {
            service.publish("premium_remote", "false")
            screen.waitFor { texts().containsAll(plans) }
            assertTrue(screen.texts().toString(), screen.texts().containsAll(plans))
        } finally {
            // Clearing the key in finally keeps later tests on the default value, even when the
            // assertion fails.
            service.publish("premium_remote", null)
        }
    }

    @Test
    fun proAndTheDrawerEntryOpenThePremiumScreenWithItsPlans() {
        val (activity, screen) = start()
        // click returns false when no element matches, and the message then lists what was
        // clickable.
        assertTrue(screen.clickables().toString(), screen.click("PRO"))
        screen.waitFor { texts().containsAll(plans) }
        val texts = screen.texts()
        assertTrue(texts.toString(), "Artiflow Premium" in texts && texts.containsAll(plans))

        assertTrue(screen.click("Close"))
        screen.waitFor { "Artiflow Premium" !in texts() }
        assertFalse(screen.texts().toString(), "Artiflow Premium" in screen.texts())

        assertTrue(screen.click("Menu"))
        // Reached through the drawer, which Menu opens.
        assertTrue(screen.click("Update to PRO"))
        screen.waitFor { texts().containsAll(plans) }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(plans))
        // The drawer closed on its way (its scrim's "Close navigation menu" is gone).
        assertFalse(screen.clickables().toString(), "Close navigation menu" in screen.clickables())
    }

    @Test
    fun buyingWithoutAStoreLeavesTheUserUnpaidAndSaysSo() {
        val (activity, screen) = start()
        assertTrue(screen.click("PRO"))
        screen.waitFor { "Subscribe now" in texts() }
        // Without a store, subscribing must end in the unavailable message rather than a purchase.
        assertTrue(screen.clickables().toString(), screen.click("Subscribe now"))
        val unavailable = activity.getString(com.lanvivan.artiflow.R.string.prem_store_unavailable)
        screen.waitFor { unavailable in texts() }
        assertTrue(screen.texts().toString(), activity.getString(com.lanvivan.artiflow.R.string.prem_store_unavailable) in screen.texts())
        // The first value the preference emits must still be false.
        assertFalse(runBlocking { premiumPref(activity).observePremium().first() })
        assertTrue(screen.texts().toString(), "Update to PRO" in screen.texts())
    }

    @Test
    fun premiumSetThroughThePreferenceShowsInTheDrawer() {
        val (activity, screen) = start()
        assertTrue("Update to PRO" in screen.texts())
        // Writing the preference directly is the only way to become premium here. The drawer must
        // follow it.
        runBlocking { premiumPref(activity).setPremium(true) }
        screen.waitFor { "Manage premium" in texts() }
        val texts = screen.texts()
        assertTrue(texts.toString(), "Manage premium" in texts && "Update to PRO" !in texts)
    }
}
