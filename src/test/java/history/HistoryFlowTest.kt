/*
 * Robolectric tests that start MainActivity against a LocalApiServer seeded with one batch, then
 * read and tap the Compose screen through ScreenReader. Every test seeds the server before it
 * builds the activity, so the batch is already stored when history first loads. The three menu
 * tests share openBatchMenu, which returns a ScreenReader with the row's popup already open. Each
 * result is then checked outside the UI: in the app's image directory and storage repository, in
 * the shadow content resolver's inserts and streams, or in the chooser intent the app started.
 */
package history

import androidx.test.core.app.ApplicationProvider
import com.lanvivan.artiflow.ArtiflowApplication
import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.storeBatch
import com.lanvivan.artiflow.main.MainActivity
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.bratevio.LocalImageStorageRepository
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: a stored batch shows in history, opens in the images dialog; its menu deletes, downloads and shares it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryFlowTest {

    @Test
    fun storedBatchShowsOpensAndIsDeleted() {
        val server = LocalApiServer.start()
        server.storeBatch("a lighthouse at dusk")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = ScreenReader(activity)
        // The failure message is the list of visible texts, so a miss shows what was on screen
        // instead.
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.click("History"))
        // Gives the history list up to 2000 ms to load the stored batch before its texts are read.
        screen.settle(2000)
        assertTrue(screen.texts().toString(), "a lighthouse at dusk" in screen.texts())
        // "More options" is the row's menu button label; openBatchMenu clicks it by this text.
        assertTrue(screen.clickables().toString(), "More options" in screen.clickables())

        // A tap on the batch opens its images in the images dialog; Cancel closes it.
        assertTrue(screen.click("a lighthouse at dusk"))
        screen.settle(2000)
        val dialog = screen.texts()
        assertTrue(dialog.toString(), "Unlock image" in dialog)
        // Counting the labels, instead of checking that one exists, fails on both extra and
        // missing "Upscale" entries.
        assertTrue(dialog.toString(), dialog.count { it == "Upscale" } == 3)
        assertTrue(screen.click("Cancel"))
        screen.settle(1000)
        // No "Upscale" left on screen is the sign that the dialog closed.
        assertTrue(screen.texts().toString(), "Upscale" !in screen.texts())
    }

    /** Seeds a batch, starts the app, goes to history and opens the batch's menu (a Popup). */
    private fun openBatchMenu(prompt: String): ScreenReader {
        // Each call builds its own server and activity, seeding first as in the test above.
        LocalApiServer.start().storeBatch(prompt)
        val screen = ScreenReader(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.click("History"))
        assertTrue(screen.texts().toString(), screen.awaitText(prompt, 5000))
        assertTrue(screen.click("More options"))
        // All three entries must be present before the popup is returned, so callers can click
        // them at once.
        assertTrue(screen.texts().toString(), listOf("Download", "Share", "Delete").all { it in screen.texts() })
        return screen
    }

    /**
     * Getters rather than stored values, so each access reads the application context of the
     * running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ArtiflowApplication>()
    private val imageDir get() = File(app.filesDir, "artiflow_package")

    @Test
    fun batchMenuDeleteRemovesFilesAndRow() {
        // The batch's four images were saved at once, each to a file of its own; Delete removes them all.
        val screen = openBatchMenu("a harbour in fog")
        // Precondition: four files before Delete, so the empty check after it proves Delete
        // removed them.
        assertTrue(imageDir.listFiles().orEmpty().size == 4)
        assertTrue(screen.clickExact("Delete"))
        screen.settle(2000)
        assertTrue(screen.texts().toString(), "a harbour in fog" !in screen.texts())
        assertTrue(screen.texts().toString(), "No images yet. Generated images will appear here." in screen.texts())
        assertTrue(imageDir.listFiles().orEmpty().toList().toString(), imageDir.listFiles().orEmpty().isEmpty())
        // Reads the repository from the app's component; the cast fails the test if
        // serviceProvider gives another type.
        val storage = app.component.serviceProvider.get() as LocalImageStorageRepository
        // first() takes the flow's current list once; an empty list shows the stored record went
        // too, not just the row.
        assertTrue(runBlocking { storage.imageBatchInfos.first() }.isEmpty())
    }

    @Test
    fun batchMenuDownloadSavesImagesToGallery() {
        val screen = openBatchMenu("a mill by a river")
        val resolver = shadowOf(app.contentResolver)
        // The shadow resolver numbers inserts from 1, so the four images get URIs ending in 1 to
        // 4, matching the streams registered below.
        resolver.setNextDatabaseIdForInserts(1)
        val saved = (1L..4L).associateWith { ByteArrayOutputStream() }
        // Each registered stream captures whatever the app writes to that gallery URI.
        saved.forEach { (id, out) -> resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), out) }
        assertTrue(screen.clickExact("Download"))
        screen.settle(2000)
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast())
        val inserts = resolver.insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals(4, inserts.size)
        assertTrue(inserts.all { it.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH) == "Pictures/Artiflow" })
        // Each gallery entry got the PNG bytes of one stored image.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        // Only each stream's first four bytes are compared with the header above.
        assertTrue(saved.values.all { it.toByteArray().take(4) == png.toList() })
    }

    @Test
    fun batchMenuShareOpensChooserWithTheImages() {
        val screen = openBatchMenu("a fox in snow")
        assertTrue(screen.clickExact("Share"))
        screen.settle(1000)
        // The share action starts a chooser that wraps the real send intent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        @Suppress("DEPRECATION")
        val images = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM).orEmpty()
        assertEquals(4, images.size)
        // Every shared URI is a path to an existing file in imageDir, so the stored files
        // themselves are shared.
        assertTrue(images.toString(), images.all { File(it.path!!).parentFile == imageDir && File(it.path!!).exists() })
    }
}
