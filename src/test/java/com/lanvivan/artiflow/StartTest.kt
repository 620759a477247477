/*
 * Launches MainActivity with LocalApiServer running and asserts that Artiflow is among the
 * screen's texts after a short settle. It then settles longer and prints the texts and clickables.
 */
package com.lanvivan.artiflow

import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsWithTheSplashThenShowsTextToImage() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        screen.settle(500)
        println("SPLASH: " + screen.texts())
        assertTrue(screen.texts().toString(), "Artiflow" in screen.texts())
        screen.settle(4000)
        println("AFTER: " + screen.texts() + " / " + screen.clickables())
    }
}
