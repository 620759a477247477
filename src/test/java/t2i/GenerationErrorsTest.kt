package t2i

import androidx.test.core.app.ApplicationProvider
import com.lanvivan.artiflow.ArtiflowApplication
import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.main.MainActivity
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import app.image.store.database
import storage.ImageGenerationStorageRepository

/** The error paths of a text-to-image request, from the app's start: each ends in a message and no batch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GenerationErrorsTest {

    private fun ScreenReader.generate(prompt: String): String? {
        ShadowToast.reset()
        assertTrue(type(prompt))
        click("Continue")
        settle(1000)
        assertTrue(texts().toString(), click("Generate"))
        val deadline = System.currentTimeMillis() + 60_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) settle(200)
        settle(500)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun languageApiAndServerErrorsEndInAMessage() {
        val server = LocalApiServer.start()
        val screen = ScreenReader(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        val serverError = "Server error, please try again later"

        // A prompt that is not English is refused after language detection, before any generation.
        assertEquals("Sorry, but we support only English for now", screen.generate("el gato y el perro en la casa"))
        assertEquals(server.calls.toString(), listOf("0.2/detect"), server.calls.toList())

        // The language detection API fails (HTTP 500): a server error, nothing generated.
        server.httpError = true
        assertEquals(serverError, screen.generate("a cat on a red sofa"))
        assertTrue(server.calls.toString(), "mj/v2/imagine" !in server.calls)
        server.httpError = false

        // The generation API refuses the request (success false).
        server.rejectImagine = true
        assertEquals(serverError, screen.generate("a dog in the park"))
        assertEquals(server.calls.toString(), 1, server.calls.count { it == "mj/v2/imagine" })
        server.rejectImagine = false

        // The task fails while it is polled: a server error, and its stored row is dropped (nothing to resume).
        server.failTasks = true
        assertEquals(serverError, screen.generate("a house on the hill"))
        assertEquals(server.calls.toString(), 2, server.calls.count { it == "mj/v2/imagine" })
        assertTrue(server.calls.toString(), "mj/v2/fetch" in server.calls)

        val app = ApplicationProvider.getApplicationContext<ArtiflowApplication>()
        val storage = app.component.serviceProvider.get() as ImageGenerationStorageRepository
        assertTrue(runBlocking { storage.getImageBatches() }.isEmpty())
        val rows = (storage as app.bratevio.LocalImageStorageRepository).imageFetchInfoDao.database
            .openHelper.readableDatabase.query("SELECT COUNT(*) FROM ImageFetchInfo").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(0, rows)
    }
}
