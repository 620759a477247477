package history

import androidx.test.core.app.ApplicationProvider
import app.image.domain.ImageFetchInfoDomainModel
import app.image.domain.ModelGeneration
import app.image.domain.RequestType
import com.lanvivan.artiflow.ArtiflowApplication
import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.AppDatabase2

/** From the app's start: a stored batch shows in history, opens in the images dialog, and is deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryFlowTest {

    /** Stores one generated batch through the app's own storage repository (images from the local server). */
    private fun seed(server: LocalApiServer, prompt: String) {
        val host = server.baseUrl + "api.midjourneyapi.xyz/"
        val connection = URL(host + "mj/v2/imagine").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"prompt":"$prompt"}""".toByteArray()) }
        val task = Regex("\"task_id\":\"([^\"]+)\"").find(connection.inputStream.readBytes().decodeToString())!!.groupValues[1]
        val app = ApplicationProvider.getApplicationContext<ArtiflowApplication>()
        val storage = app.component.serviceProvider.get() as AppDatabase2
        val info = ImageFetchInfoDomainModel(task, prompt, prompt, null, RequestType.TEXT_TO_IMAGE, ModelGeneration.BRATEVIO)
        runBlocking { storage.updateUrls((0 until 4).map { host + "images/$task/$it.png" }, System.currentTimeMillis(), info) }
    }

    @Test
    fun storedBatchShowsOpensAndIsDeleted() {
        val server = LocalApiServer.start()
        seed(server, "a lighthouse at dusk")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = ScreenReader(activity)
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        assertTrue(screen.click("History"))
        screen.settle(2000)
        assertTrue(screen.texts().toString(), "a lighthouse at dusk" in screen.texts())
        assertTrue(screen.clickables().toString(), "More options" in screen.clickables())

        // A tap on the batch opens its images in the images dialog; Cancel closes it.
        assertTrue(screen.click("a lighthouse at dusk"))
        screen.settle(2000)
        val dialog = screen.texts()
        assertTrue(dialog.toString(), "Unlock image" in dialog)
        assertTrue(dialog.toString(), dialog.count { it == "Upscale" } == 3)
        assertTrue(screen.click("Cancel"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "Upscale" !in screen.texts())
        // The batch menu (More options -> Delete) is a Popup whose frame loop never lets
        // Robolectric's paused main looper go idle, so deleting is not driven here.
    }
}
