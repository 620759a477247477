package t2i

import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.main.MainActivity
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: prompt, Continue, a style, Generate -> the images dialog, and the batch in history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TextToImageFlowTest {
    @Test
    fun promptStyleGenerateShowsTheImagesAndStoresTheBatch() {
        LocalApiServer.start()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.type("a red fox in the snow"))
        assertTrue(screen.click("Continue"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), screen.click("Cartoon"))
        assertTrue(screen.click("Generate"))
        screen.settle(8000)

        // The images dialog shows the four images of the local server: three open (save, download, upscale), one to unlock.
        val dialog = screen.texts()
        assertTrue(dialog.toString(), "Unlock image" in dialog)
        assertEquals(dialog.toString(), 3, dialog.count { it == "Upscale" })
        assertTrue(screen.click("Cancel"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Upscale" !in screen.texts())

        // The batch was stored: history lists it under its prompt.
        assertTrue(screen.click("History"))
        screen.settle(3000)
        assertTrue(screen.texts().toString(), "a red fox in the snow" in screen.texts())
    }
}
