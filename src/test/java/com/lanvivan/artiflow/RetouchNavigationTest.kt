/*
 * Opens the retouch screen on a picked photo, paints one stroke and taps Accept. It checks that
 * Generate appears, then that one back press shows Upload photo and not Brush size, so retouch no
 * longer lies beneath the styles step.
 */
package com.lanvivan.artiflow

import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Retouch hands over to the styles step in its place: back from the styles goes to the photo picker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RetouchNavigationTest {

    @Test
    fun acceptOnRetouchOpensTheStylesInItsPlace() {
        LocalApiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        screen.openRetouch()
        // openRetouch waits until the retouch screen is laid out, so the canvas already has a size
        // when the stroke is drawn.
        screen.strokeAcrossCanvas()
        assertTrue(screen.clickables().toString(), screen.click("Accept"))
        assertTrue(screen.texts().toString(), screen.awaitLaidOut { "Generate" in screen.texts() })
        screen.back()
        assertTrue(screen.texts().toString(), screen.awaitLaidOut { "Upload photo" in screen.texts() })
        // Brush size belongs to the retouch screen, so it must be absent after the back press.
        assertFalse(screen.texts().toString(), "Brush size" in screen.texts())
    }
}
