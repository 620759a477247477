package com.lanvivan.artiflow

import android.content.Intent
import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shell from the app's start: text to image <-> history with the top bar per route, share app / rate us intents. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DrawerNavigationTest {
    @Test
    fun routesTopBarAndDrawerIntents() {
        LocalApiServer.start()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        // Text to image: title, menu icon, PRO action.
        assertTrue(screen.texts().toString(), "Text to image" in screen.texts() && "Continue" in screen.texts())
        assertTrue(screen.clickables().toString(), "Menu" in screen.clickables() && "PRO" in screen.clickables())

        assertTrue(screen.click("History"))
        screen.settle(1500)
        assertTrue(screen.texts().toString(), "No images yet. Generated images will appear here." in screen.texts())
        // The top bar title and the bottom bar's item both read History.
        assertEquals(screen.texts().toString(), 2, screen.texts().count { it == "History" })
        assertTrue(screen.clickables().toString(), "Menu" in screen.clickables() && "PRO" in screen.clickables())
        screen.back()
        screen.settle(1500)
        assertTrue(screen.texts().toString(), "Continue" in screen.texts())

        // Drawer: share app and rate us start their intents.
        assertTrue(screen.click("Menu"))
        assertTrue(screen.click("Share app"))
        screen.settle(500)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.action)
        assertTrue(screen.click("Rate us"))
        screen.settle(500)
        val rate = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
        assertNotNull(rate)
        assertEquals("market://details?id=com.lanvivan.artiflow", rate.data.toString())
    }
}
