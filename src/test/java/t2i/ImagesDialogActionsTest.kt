package t2i

import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.lanvivan.artiflow.ArtiflowApplication
import com.lanvivan.artiflow.Gallery
import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.storeBatch
import com.lanvivan.artiflow.main.MainActivity
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import storage.ImageGenerationStorageRepository

/** The actions of the images dialog, from the app's start through history's dialog on a stored batch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ImagesDialogActionsTest {

    private val prompt = "a lighthouse at dusk"
    private val storage get() = ApplicationProvider.getApplicationContext<ArtiflowApplication>().component.serviceProvider.get() as ImageGenerationStorageRepository

    /** Stores one finished batch through the app's storage (images of the local server) and opens it from history. */
    private fun openStoredBatch(server: LocalApiServer): ScreenReader {
        server.storeBatch(prompt)
        val screen = ScreenReader(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.click("History"))
        screen.settle(2000)
        assertTrue(screen.click(prompt))
        screen.settle(2000)
        assertEquals(screen.texts().toString(), 3, screen.texts().count { it == "Upscale" })
        return screen
    }

    @Test
    fun saveAndDownloadCopyTheImageIntoTheGallery() {
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val screen = openStoredBatch(LocalApiServer.start())
        assertTrue(screen.click("Save"))
        screen.settle(2000)
        assertEquals(1, gallery.rows.size)
        assertEquals("a_lighthouse_at_dusk.png", gallery.rows[0].getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertTrue(gallery.bytes(1) > 0)

        assertTrue(screen.click("Download"))
        screen.settle(2000)
        assertEquals(2, gallery.rows.size)
        assertTrue(gallery.bytes(2) > 0)
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theBackKeyClosesTheDialogFirstAndStaysOnHistory() {
        val screen = openStoredBatch(LocalApiServer.start())
        screen.back()
        assertEquals(screen.texts().toString(), 0, screen.texts().count { it == "Upscale" })
        assertTrue(screen.texts().toString(), prompt in screen.texts() && "Random prompt" !in screen.texts())
    }

    @Test
    fun deleteRemovesOneImageOfTheBatch() {
        val screen = openStoredBatch(LocalApiServer.start())
        // The three open images can be deleted (the locked one only once unlocked).
        assertEquals(3, screen.texts().count { it == "Delete" })
        assertTrue(screen.click("Delete"))
        screen.settle(2000)
        assertEquals(screen.texts().toString(), 2, screen.texts().count { it == "Delete" })
        assertEquals(screen.texts().toString(), 2, screen.texts().count { it == "Upscale" })
        val batch = runBlocking { storage.getImageBatches() }.single()
        assertEquals(listOf(1, 3, 4), batch.imageInfoList.map { it.index })
    }

    @Test
    fun upscaleRunsTheIndexUpscaleThenTheCreativeOne() {
        val server = LocalApiServer.start()
        // The creative upscale keeps running until its live preview has been seen.
        server.holdCreative = true
        // From text to image (history draws a spinning indicator on an image being upscaled, an endless
        // animation that keeps Robolectric's looper from going idle while the upscale runs).
        val screen = ScreenReader(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.type(prompt))
        assertTrue(screen.click("Continue"))
        screen.settle(1000)
        assertTrue(screen.click("Generate"))
        val generated = System.currentTimeMillis() + 60_000
        while (screen.texts().count { it == "Upscale" } < 3 && System.currentTimeMillis() < generated) screen.settle(200)
        assertEquals(screen.texts().toString(), 1, screen.texts().count { it == "Unlock image" })
        assertTrue(screen.texts().toString(), screen.click("Upscale"))
        var upscaling = false
        var locked = 1
        var preview = false
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            screen.settle(200)
            if ("Upscaling image…" in screen.texts()) upscaling = true
            locked = maxOf(locked, screen.texts().count { it == "Unlock image" })
            if ("Preview" in screen.descriptions()) preview = true.also { server.holdCreative = false }
            if (preview && server.calls.count { it == "mj/v2/upscale" } == 2 && "Upscaling image…" !in screen.texts()) break
        }
        screen.settle(1000)
        assertTrue("no upscaling state shown", upscaling)
        assertTrue("no upscale preview shown", preview)
        assertEquals(server.calls.toString(), 2, server.calls.count { it == "mj/v2/upscale" })
        // The image being upscaled stays open (only the one locked image is locked, before and after).
        assertEquals(1, locked)
        assertEquals(screen.texts().toString(), 1, screen.texts().count { it == "Unlock image" })
        // The upscaled image replaces the first one: its buttons are back, but no Upscale any more.
        assertEquals(screen.texts().toString(), 3, screen.texts().count { it == "Delete" })
        assertEquals(screen.texts().toString(), 2, screen.texts().count { it == "Upscale" })
        val image = runBlocking { storage.getImageBatches() }.single().imageInfoList.first { it.index == 2 }
        assertNotNull(image.upscaledUri)
        assertNotNull(image.upscaledTaskId)
    }
}
