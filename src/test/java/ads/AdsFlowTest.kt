package ads

import ads.model.RewardedAdType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.firebase.config.FirebaseConfigImpl
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvivan.artiflow.ArtiflowApplication
import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.storeBatch
import com.lanvivan.artiflow.main.MainActivity
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import premium.PremiumPref

/**
 * Ads from the program's start (the ad SDK stand-in fills every request and shows nothing):
 * consent and the SDK start-up, the interstitial on a later open, unlocking an image with a
 * rewarded ad, the native ad in history; premium switches all of them off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdsFlowTest {
    private val app: ArtiflowApplication = ApplicationProvider.getApplicationContext()
    private lateinit var server: LocalApiServer

    @Before
    fun start() {
        server = LocalApiServer.start()
    }

    private val adManager get() = app.component.workerProvider.get() as AdManager

    /** Opens the app once; the screen is settled until the prompt screen shows. */
    private fun open(): Pair<MainActivity, ScreenReader> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        return activity to screen
    }

    /** Settles until [done] holds (background work runs in real time), at most ~20 s. */
    private fun ScreenReader.waitFor(done: () -> Boolean): Boolean {
        repeat(40) { if (done()) return true; settle(500) }
        return done()
    }

    /** Stores one generated batch of four images through the app's own storage. */
    private fun seed(prompt: String) {
        server.storeBatch(prompt)
        Thread.sleep(5) // distinct creation times
    }

    private fun nativeAdViews(activity: MainActivity): List<NativeAdView> {
        val out = mutableListOf<NativeAdView>()
        fun walk(v: View) {
            if (v is NativeAdView) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The top of the text [text] in the window. */
    private fun textTop(activity: MainActivity, text: String): Float {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        fun roots(v: View) {
            if (v is RootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        roots(activity.window.decorView)
        return nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow.top
    }

    @Test
    fun consentAndAdSdkStartAndALaterOpenShowsAnInterstitial() {
        val shownBefore = MobileAds.shownAds.size
        val initBefore = MobileAds.initializeCount
        // First open: consent (not required here) and the SDK start a little after the start;
        // the SDK preloads the interstitial and the rewarded ad that unlocks images.
        val (first, screen) = open()
        assertTrue("SDK not initialized", screen.waitFor { adManager.isSdkInitialized })
        assertEquals(initBefore + 1, MobileAds.initializeCount)
        assertTrue(screen.waitFor { (adManager.interstitialAd as InterstitialAd2).adState.value != null })
        val rewarded = adManager.rewardedAd as RewardedAdManager
        assertTrue(screen.waitFor { rewarded.adStatesView.value.single { it.type == RewardedAdType.OPEN_IMAGES }.rewardedAd != null })
        screen.settle(1000)
        assertEquals("no interstitial on the first open", shownBefore, MobileAds.shownAds.size)
        // A loaded rewarded ad is kept: no further load of its type follows the success.
        assertEquals(1, rewarded.adStatesView.value.single { it.type == RewardedAdType.OPEN_IMAGES }.countTryingLoading)
        // The config's ad type is followed: the rewarded interstitial is loaded once it is named.
        val config = app.component.resourcesProvider.get() as FirebaseConfigImpl
        assertTrue(screen.waitFor { config.configLoaded })
        assertEquals(null, (adManager.interRewardAd as InterRewardAd).adState.value)
        config.imagesGenAdType.value = AdType.REWARDED_INTERSTITIAL
        assertTrue(screen.waitFor { (adManager.interRewardAd as InterRewardAd).adState.value != null })

        // Second open: the preloaded interstitial is shown (and dismissed: a new one is loaded).
        first.finish()
        val (_, again) = open()
        assertTrue(MobileAds.shownAds.toString(), again.waitFor { MobileAds.shownAds.size == shownBefore + 1 })
        assertEquals("interstitial", MobileAds.shownAds.last())
        assertTrue(again.waitFor { (adManager.interstitialAd as InterstitialAd2).adState.value != null })
        assertEquals("the SDK starts once", initBefore + 1, MobileAds.initializeCount)
    }

    @Test
    fun aRewardedAdUnlocksTheLockedImage() {
        seed("a lighthouse at dusk")
        val (_, screen) = open()
        val rewarded = adManager.rewardedAd as RewardedAdManager
        assertTrue(screen.waitFor { rewarded.adStatesView.value.single { it.type == RewardedAdType.OPEN_IMAGES }.rewardedAd != null })
        assertTrue(screen.click("History"))
        screen.settle(2000)
        assertTrue(screen.click("a lighthouse at dusk"))
        screen.settle(2000)
        assertEquals(screen.texts().toString(), 3, screen.texts().count { it == "Upscale" })
        val shownBefore = MobileAds.shownAds.size

        // Unlock: privacy options are not required, the rewarded ad shows, rewards and closes, the image opens.
        assertTrue(screen.click("Unlock image"))
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().count { it == "Upscale" } == 4 })
        assertEquals(listOf("rewarded"), MobileAds.shownAds.drop(shownBefore))
        assertFalse("Unlock image" in screen.texts())
        // The unlock is stored: the batch opens again with all four images.
        assertTrue(screen.click("Cancel"))
        screen.settle(1000)
        assertTrue(screen.click("a lighthouse at dusk"))
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().count { it == "Upscale" } == 4 })
    }

    @Test
    @Config(qualifiers = "w411dp-h1800dp") // the whole list on screen
    fun historyShowsANativeAdBeforeEveryThirdBatch() {
        val prompts = listOf("first fox", "second fox", "third fox", "fourth fox")
        prompts.forEach(::seed)
        val (activity, screen) = open()
        assertTrue(screen.click("History"))
        assertTrue(screen.waitFor { nativeAdViews(activity).isNotEmpty() })
        val ads = nativeAdViews(activity)
        assertEquals(1, ads.size)
        assertEquals("Ad", (ads.single().findViewById<View>(com.lanvivan.artiflow.R.id.ad_headline) as TextView).text.toString())
        // Three batches come before the ad, the fourth after it.
        val adTop = IntArray(2).also { ads.single().getLocationInWindow(it) }[1]
        assertTrue(screen.texts().toString(), screen.texts().containsAll(prompts))
        val above = prompts.count { textTop(activity, it) < adTop }
        assertEquals(3, above)
    }

    @Test
    fun premiumSwitchesAdsOffAndOpensEveryImage() {
        runBlocking { (app.component.pageBridgeProvider.get() as PremiumPref).setPremium(true) }
        listOf("first fox", "second fox", "third fox", "fourth fox").forEach(::seed)
        val shownBefore = MobileAds.shownAds.size
        val initBefore = MobileAds.initializeCount
        val (first, screen) = open()
        screen.settle(5000)
        first.finish()
        val (activity, again) = open()
        again.settle(4000)
        assertFalse(adManager.isSdkInitialized)
        assertEquals(initBefore, MobileAds.initializeCount)
        assertEquals("no interstitial for premium", shownBefore, MobileAds.shownAds.size)
        assertTrue(again.click("History"))
        again.settle(3000)
        assertTrue(again.texts().toString(), "fourth fox" in again.texts())
        assertTrue(nativeAdViews(activity).isEmpty())
        // Premium opens every image of a batch: nothing to unlock, and each image can be upscaled.
        assertTrue(again.click("fourth fox"))
        again.settle(2000)
        assertEquals(again.texts().toString(), 4, again.texts().count { it == "Upscale" })
        assertFalse("Unlock image" in again.texts())
    }
}
