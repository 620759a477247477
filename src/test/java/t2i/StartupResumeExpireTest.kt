package t2i

import androidx.test.core.app.ApplicationProvider
import app.bratevio.LocalImageStorageRepository
import app.image.store.insertImageFetchInfo
import app.imagebatch.ImageFetchInfo
import app.imagebatch.ImageModelType
import app.imagebatch.StyleItem
import com.lanvivan.artiflow.ArtiflowApplication
import com.lanvivan.artiflow.ScreenReader
import com.lanvivan.artiflow.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.ImageGenerationStorageRepository
import app.imagebatch.RequestType as RequestTypeEntity
import com.lanvivan.artiflow.imagine
import com.lanvivan.artiflow.storeBatch

/**
 * At the app's start: a generation whose polling the last run left unfinished (its row stored)
 * is polled again, once, and its batch stored; batches older than the remote config's number of
 * days (mid_actions_close_days, one in the data file) less five minutes, by TrueTime, lose their
 * API actions, newer ones keep them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartupResumeExpireTest {

    @Test
    fun unfinishedGenerationResumesAndOldBatchesExpire() {
        val server = LocalApiServer.start()
        val storage = ApplicationProvider.getApplicationContext<ArtiflowApplication>().component.serviceProvider.get() as ImageGenerationStorageRepository
        val host = server.baseUrl + "api.midjourneyapi.xyz/"
        val now = System.currentTimeMillis()
        for ((prompt, created) in listOf("an old castle" to now - TimeUnit.DAYS.toMillis(2), "a new bridge" to now - TimeUnit.HOURS.toMillis(1))) {
            server.storeBatch(prompt, created = created)
        }
        // The last run was stopped while this generation was polled: only its row is left.
        val pending = server.imagine("a windmill in a tulip field")
        runBlocking {
            (storage as LocalImageStorageRepository).imageFetchInfoDao.insertImageFetchInfo(
                ImageFetchInfo(pending, "a windmill in a tulip field", "a windmill in a tulip field",
                    RequestTypeEntity.TEXT_TO_IMAGE, StyleItem.NO_STYLE, ImageModelType.BRATEVIO)
            )
        }
        server.calls.clear()
        // Polled past the text-to-image screen's start, so a second resume there would poll it too.
        server.processingFetches = 8

        val screen = ScreenReader(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
        val deadline = System.currentTimeMillis() + 60_000
        fun batches() = runBlocking { storage.getImageBatches() }
        while (System.currentTimeMillis() < deadline &&
            (batches().none { it.taskId == pending } || batches().any { it.initPrompt == "an old castle" && it.isAvailableApiActions })) {
            screen.settle(500)
        }
        // Once more through text to image: one resume per start, the job is not polled a second time.
        assertTrue(screen.click("History"))
        screen.settle(1000)
        assertTrue(screen.texts().toString(), "a windmill in a tulip field" in screen.texts())
        assertTrue(screen.click("Text to image"))
        screen.settle(3000)

        val byPrompt = batches().associateBy { it.initPrompt }
        assertEquals(byPrompt.keys.toString(), 3, byPrompt.size)
        assertFalse(byPrompt.getValue("an old castle").isAvailableApiActions)
        assertTrue(byPrompt.getValue("a new bridge").isAvailableApiActions)
        assertTrue(byPrompt.getValue("a windmill in a tulip field").isAvailableApiActions)
        assertEquals(server.calls.toString(), 9, server.calls.count { it == "mj/v2/fetch" })
        assertTrue(server.calls.toString(), "mj/v2/imagine" !in server.calls)
    }

    @Test
    fun batchesExpireAfterTheConfiguredNumberOfDays() {
        val server = LocalApiServer.start()
        val storage = ApplicationProvider.getApplicationContext<ArtiflowApplication>().component.serviceProvider.get() as ImageGenerationStorageRepository
        val now = System.currentTimeMillis()
        server.storeBatch("a red kite", created = now - TimeUnit.DAYS.toMillis(4))
        server.storeBatch("a blue boat", created = now - TimeUnit.DAYS.toMillis(2))
        val config = FirebaseRemoteConfig.getInstance()
        config.publish("mid_actions_close_days", "3")
        try {
            val screen = ScreenReader(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            assertTrue(screen.texts().toString(), screen.awaitText("Continue"))
            fun available() = runBlocking { storage.getImageBatches() }.associate { it.initPrompt to it.isAvailableApiActions }
            val deadline = System.currentTimeMillis() + 60_000
            while (System.currentTimeMillis() < deadline && available()["a red kite"] == true) screen.settle(500)
            assertEquals(mapOf("a red kite" to false, "a blue boat" to true), available())
        } finally {
            config.publish("mid_actions_close_days", null)
        }
    }
}
