/*
 * Tests two drawer items of MainActivity under Robolectric: the dark mode switch and the privacy
 * policy link. Before each test the local API server is started. Each test then builds the
 * activity through start(), which waits four seconds of fake time so the start screen is in place.
 */
package com.lanvivan.artiflow

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Before
    fun server() {
        LocalApiServer.start()
    }

    /**
     * Can be called more than once in a test, and each call builds a new activity.
     */
    private fun start(): Pair<MainActivity, ScreenReader> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        screen.settle(4000)
        return activity to screen
    }

    /**
     * Returns the first WebView found depth first, or null if there is none.
     */
    private fun findWebView(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findWebView(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun darkModeSwitchAppliesAtOnceAndIsKeptAtTheNextStart() {
        val (_, screen) = start()
        // Only the second switch in tree order is compared, before and after the click.
        val before = screen.switches()
        assertTrue(screen.click("Dark mode"))
        screen.settle(1500)
        assertEquals(!before[1], screen.switches()[1])
        // A second activity must read the switch's state back at its start, so a state held only
        // by the first activity would fail here.
        val (_, again) = start()
        assertEquals(!before[1], again.switches()[1])
    }

    @Test
    fun privacyPolicyFromTheDrawerOpensTheWebView() {
        val (activity, screen) = start()
        assertTrue(screen.click("Privacy policy"))
        screen.settle(1500)
        val web = findWebView(activity.window.decorView)
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(web).lastLoadedUrl)
    }
}
