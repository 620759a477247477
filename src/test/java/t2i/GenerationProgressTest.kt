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

/**
 * From the app's start: while the task is processing, the images dialog shows its progress and the
 * live preview (the top-left quarter of the server's 2x2 grid), and the top bar its loader; once it is
 * finished, the four images, and the loader is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GenerationProgressTest {
    @Test
    fun processingShowsProgressAndPreviewThenTheImages() {
        val server = LocalApiServer.start()
        // The task keeps processing (progress rising to 99) until the live preview has been seen.
        server.stalled = true
        val screen = ScreenReader(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.type("a quiet harbour at dawn"))
        assertTrue(screen.click("Continue"))
        screen.settle(1000)
        assertEquals("no loader before a generation", 0, screen.spinners())
        assertTrue(screen.click("Generate"))

        // Polls the screen while the local server answers "processing" with rising progress.
        val seen = mutableListOf<String>()
        var preview = false
        var loader = false
        val deadline = System.currentTimeMillis() + 120_000
        while ("Upscale" !in screen.texts() && System.currentTimeMillis() < deadline) {
            screen.settle(200)
            screen.texts().filter { it.endsWith("%") }.forEach { if (it !in seen) seen += it }
            if (screen.spinners() == 1) loader = true
            if ("Preview" in screen.descriptions()) preview = true.also { server.stalled = false }
        }
        assertTrue("live preview never shown", preview)
        assertTrue("top bar loader never shown", loader)
        screen.settle(1000)
        assertEquals("loader still shown after the generation", 0, screen.spinners())
        assertTrue(seen.toString(), seen.any { it != "0%" })

        val dialog = screen.texts()
        assertEquals(dialog.toString(), 3, dialog.count { it == "Upscale" })
        assertTrue(screen.descriptions().toString(), "Preview" !in screen.descriptions())
        // imagine once, then fetches until finished: processing (the first only tells that the task started), then finished.
        assertEquals(server.calls.toString(), 1, server.calls.count { it == "mj/v2/imagine" })
        assertTrue(server.calls.toString(), server.calls.count { it == "mj/v2/fetch" } >= 3)
    }
}
