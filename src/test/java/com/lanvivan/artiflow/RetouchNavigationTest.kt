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
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.click("Image to image"))
        assertTrue(screen.texts().toString(), screen.awaitLaidOut { "Upload photo" in screen.texts() })
        screen.pickPhoto()
        assertTrue(screen.texts().toString(), screen.awaitLaidOut { "Brush size" in screen.texts() })

        val middle = (screen.bounds("Retouch")!!.bottom + screen.bounds("Paint over the parts")!!.top) / 2
        val centre = screen.bounds("Paint over the parts")!!.center.x
        screen.drag(listOf(androidx.compose.ui.geometry.Offset(centre - 50, middle), androidx.compose.ui.geometry.Offset(centre + 50, middle)))
        assertTrue(screen.clickables().toString(), screen.click("Accept"))
        assertTrue(screen.texts().toString(), screen.awaitLaidOut { "Generate" in screen.texts() })
        screen.back()
        assertTrue(screen.texts().toString(), screen.awaitLaidOut { "Upload photo" in screen.texts() })
        assertFalse(screen.texts().toString(), "Brush size" in screen.texts())
    }
}
