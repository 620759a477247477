/*
 * Runs the data layer's real classes under Robolectric: the Room AppDatabase and
 * LocalImageStorageRepository, the Retrofit APIs built by Providers, and TrueTimeClock. The
 * network tests start a JDK HttpServer on a free local port. They set Providers.REDIRECT_PROPERTY
 * so that every base URL is routed to it, with the original host as the first path segment, and
 * they clear the property and stop the server in finally. The last test wires storage, the three
 * repositories and a fixed FirebaseConfig into ImageGenerationCoordinatorImpl. It follows a
 * text-to-image request through to a stored, downloaded batch and an upscale.
 */
package data

import android.app.Application
import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.ImageApi
import app.api.MainApi
import app.bratevio.BratevioRepository
import app.bratevio.LocalImageStorageRepository
import app.bratevio.fetchImage
import app.image.store.ImageFetchInfoTask
import app.image.store.deleteImageFetchInfo
import app.image.store.insertImageFetchInfo
import app.imagebatch.ImageBatchInfo
import app.imagebatch.ImageFetchInfo
import app.imagebatch.ImageInfo
import app.imagebatch.ImageModelType
import app.imagebatch.RequestType
import app.imagebatch.StyleItem
import app.imagegen.GenerationPhotoLinkRepository
import app.langdetect.LanguageDetector
import app.langdetect2.LanguageDetectionApi
import app.network.NetworkResult
import app.truetime.TrueTimeClock
import com.lanvivan.artiflow.core.localstorage.db.AppDatabase
import com.sun.net.httpserver.HttpServer
import images.ImageFileStore
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import networking.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import premium.PremiumPref
import ads.AdType
import ads.loader.ImageGenerationCoordinatorImpl
import app.history.repository.ImageHistoryRepositoryImpl
import app.result.EitherSuccess
import com.lanvivan.artiflow.shared.firebase.models.FirebaseBannedWordTypes
import com.lanvivan.artiflow.shared.firebase.models.FirebasePrivacyPolicyModel
import config.FirebaseConfig
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import java.awt.image.BufferedImage

/** The data layer at run time: Room database, storage repository, the three APIs, the clock. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DataLayerTest {

    /**
     * A PremiumPref whose state and observed flow both stay false and whose writes do nothing;
     * both tests hand it to LocalImageStorageRepository.
     */
    private object NotPremium : PremiumPref {
        override val premiumState: StateFlow<Boolean?> = MutableStateFlow(false)
        override suspend fun setPremium(isPremium: Boolean) {}
        override suspend fun refresh(isPremium: Boolean) {}
        override fun observePremium(): Flow<Boolean> = MutableStateFlow(false)
    }

    @Test
    fun roomDatabaseBuildsAndStoresBatches() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The database is file-backed, not in-memory, and both tests open it under the same name.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "my_database_name").build()
        val batchDao = db.imageBatchDao()
        val batch = ImageBatchInfo(
            0L, "task-1", 1_700_000_000_000L, true,
            listOf(ImageInfo("file:///tmp/a.png", true, 1, null, null)),
            "a cat", "a cat --v 6.0", RequestType.TEXT_TO_IMAGE, StyleItem.NO_STYLE
        )
        // CoroutinesRoom.execute with true runs ImageFetchInfoTask inside a transaction and
        // returns its result, which is cast to the new row's Long id.
        val id = CoroutinesRoom.execute(db, true, ImageFetchInfoTask(batchDao, batch, 0)) as Long
        // The batch was built with id 0L, so a positive id shows the stored row was given a fresh
        // key.
        assertTrue(id > 0)
        // The lookup runs on the IO dispatcher because Room rejects queries on the main thread
        // unless they are allowed, and Robolectric runs the test on that thread.
        val read = withContext(Dispatchers.IO) { batchDao.findById(id) }
        // Comparing with a copy that differs only in id shows every other field, including the
        // image list, comes back unchanged.
        assertEquals(batch.copy(id = id), read)

        val repository = LocalImageStorageRepository(
            Dispatchers.IO, ImageFileStore(context, Dispatchers.IO), db.imageFetchInfoDao(), batchDao, NotPremium
        )
        // The repository's flow can emit an empty list first, so this waits up to 10 seconds for
        // the first non-empty one.
        val batches = withTimeout(10_000) { repository.imageBatchInfos.first { it.isNotEmpty() } }
        assertEquals("a cat", batches.single().initPrompt)
        assertEquals(1, repository.getImageBatches().size)

        val fetchDao = db.imageFetchInfoDao()
        // This insert and the delete by task id below only have to complete without throwing;
        // nothing is read back.
        fetchDao.insertImageFetchInfo(
            ImageFetchInfo("task-2", "p", "ap", RequestType.TEXT_TO_IMAGE, StyleItem.NO_STYLE, ImageModelType.BRATEVIO)
        )
        fetchDao.deleteImageFetchInfo("task-2")

        // insertBatchInfo is the delete of the history screen
        repository.insertBatchInfo(batches.single())
        // After the call, the row written at the start can no longer be found.
        assertNull(withContext(Dispatchers.IO) { batchDao.findById(id) })
        db.close()
    }

    @Test
    fun baseUrlRedirect() {
        System.setProperty(Providers.REDIRECT_PROPERTY, "http://127.0.0.1:8765/")
        try {
            assertEquals(
                "http://127.0.0.1:8765/api.midjourneyapi.xyz/",
                Providers.resolveBaseUrl("https://api.midjourneyapi.xyz/")
            )
        } finally {
            System.clearProperty(Providers.REDIRECT_PROPERTY)
        }
        // Once the property is cleared, a base URL comes back unchanged.
        assertEquals("https://api.imgbb.com/", Providers.resolveBaseUrl("https://api.imgbb.com/"))
    }

    @Test
    fun apisThroughLocalServer() = runBlocking {
        // Port 0 lets the system pick a free port, which is read back from server.address.port
        // when the redirect is set.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Each context reads the request body, then replies 200 with the fixed JSON and its exact
        // byte length.
        fun answer(path: String, json: String) = server.createContext(path) { exchange ->
            exchange.requestBody.readBytes()
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Context paths start with the original host because that is where the redirect puts it in
        // the URL.
        answer("/api.midjourneyapi.xyz/mj/v2/imagine", """{"task_id":"abc","success":true,"status":"pending","message":null}""")
        answer(
            "/api.midjourneyapi.xyz/mj/v2/fetch",
            """{"task_id":"abc","status":"finished","process_time":3,"retry_count":0,"meta":{"account_id":"1","task_type":"imagine","quota_frozen":0,"frozen_credit":0,"created_at":1700000000,"created_at_utc":"","task_request":{}},"task_result":{"image_urls":["http://x/1.png"],"image_url":"http://x/grid.png","task_progress":100,"need_retry":false}}"""
        )
        answer("/ws.detectlanguage.com/0.2/detect", """{"data":{"detections":[{"language":"en","isReliable":true,"confidence":9.5}]}}""")
        answer("/api.imgbb.com/1/upload", """{"data":{"url":"http://x/up.png"},"success":true,"status":200}""")
        server.start()
        System.setProperty(Providers.REDIRECT_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        try {
            val mainApi = Providers.createRetrofit("https://api.midjourneyapi.xyz/", Providers.createClient(60))
                .create(MainApi::class.java)
            val bratevio = BratevioRepository(mainApi)
            // The task_id of the imagine reply, abc, becomes the successful result.
            assertEquals(NetworkResult.Success("abc"), bratevio.generateImage("a cat", null))
            val fetched = bratevio.fetchImage("abc") as NetworkResult.Success
            assertEquals("finished", fetched.value.status)
            assertEquals(listOf("http://x/1.png"), fetched.value.taskResult?.images)
            // meta's imageSize is expected to equal the created_at value, 1700000000, that the
            // fetch reply sends in meta.
            assertEquals(1700000000L, fetched.value.meta?.imageSize)

            val langApi = Providers.createRetrofit("https://ws.detectlanguage.com/", Providers.createClient(15))
                .create(LanguageDetectionApi::class.java)
            val language = LanguageDetector(langApi).detectLanguage("hello there") as NetworkResult.Success
            // The detection reply names language en, which is expected to read as English.
            assertTrue(language.value.isEnglish)

            val imageApi = Providers.createRetrofit("https://api.imgbb.com/", Providers.createClient(15))
                .create(ImageApi::class.java)
            // The upload reply's data.url is what generateLink returns.
            assertEquals(NetworkResult.Success("http://x/up.png"), GenerationPhotoLinkRepository(imageApi).generateLink("aGVsbG8="))
        } finally {
            System.clearProperty(Providers.REDIRECT_PROPERTY)
            server.stop(0)
        }
        // This runs after the local server has stopped and the redirect has been cleared.
        assertTrue(TrueTimeClock(Dispatchers.IO).fetchTime() > 0)
    }

    /**
     * A fixed config: only midGenData and the ad type carry values, ads are off and the config
     * counts as loaded.
     */
    private object TestConfig : FirebaseConfig {
        override val gptMaxTokens: StateFlow<Int?> = MutableStateFlow(null)
        override val forceUpdateVersion: StateFlow<Int?> = MutableStateFlow(null)
        override val midActionsCloseDays: StateFlow<Int?> = MutableStateFlow(null)
        override val midGenData: StateFlow<String?> = MutableStateFlow("--ar 1:1")
        override val premiumRemote: StateFlow<Boolean?> = MutableStateFlow(null)
        override val gptSystemContent: StateFlow<String?> = MutableStateFlow(null)
        override val gptModel: StateFlow<String?> = MutableStateFlow(null)
        override val termOfUseText: StateFlow<String?> = MutableStateFlow(null)
        override val randomPromptList: StateFlow<List<String>> = MutableStateFlow(emptyList())
        override val bannedWordTypes: StateFlow<FirebaseBannedWordTypes?> = MutableStateFlow(null)
        override val privacyPolicy: StateFlow<FirebasePrivacyPolicyModel?> = MutableStateFlow(null)
        override val imagesGenAdType: StateFlow<AdType> = MutableStateFlow(AdType.INTERSTITIAL)
        override val configLoaded: Boolean = true
        override fun isAdEnabled(): Boolean = false
    }

    @Test
    fun textToImageGenerationStoresABatch() = runBlocking {
        // An 8×8 PNG, served for every /images path, so the file store writes real image files.
        val png = ByteArrayOutputStream().also { out ->
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out)
        }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Holds the raw body of the last imagine request, checked later for the text the prompt
        // was built from.
        var prompt = ""
        server.createContext("/api.midjourneyapi.xyz/mj/v2/imagine") { exchange ->
            prompt = exchange.requestBody.readBytes().decodeToString()
            val bytes = """{"task_id":"t-1","success":true,"status":"pending","message":null}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong()); exchange.responseBody.use { it.write(bytes) }
        }
        // Counts upscale requests; each reply's task id carries the count, so the first is u-1.
        var upscales = 0
        server.createContext("/api.midjourneyapi.xyz/mj/v2/upscale") { exchange ->
            exchange.requestBody.readBytes()
            upscales++
            val bytes = """{"task_id":"u-$upscales","success":true,"status":"pending","message":null}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong()); exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/api.midjourneyapi.xyz/mj/v2/fetch") { exchange ->
            val taskId = Regex("\"task_id\":\"([^\"]+)\"").find(exchange.requestBody.readBytes().decodeToString())!!.groupValues[1]
            val host = "http://127.0.0.1:${server.address.port}/images"
            val urls = (1..4).joinToString(",") { "\"$host/$it.png\"" }
            val bytes = ("""{"task_id":"$taskId","status":"finished","process_time":3,"retry_count":0,""" +
                """"meta":{"account_id":"1","task_type":"imagine","quota_frozen":0,"frozen_credit":0,"created_at":1700000000,"created_at_utc":"","task_request":{}},""" +
                """"task_result":{"image_urls":[$urls],"image_url":"$host/$taskId.png","task_progress":100,"need_retry":false}}""").toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong()); exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/images") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong()); exchange.responseBody.use { it.write(png) }
        }
        server.start()
        System.setProperty(Providers.REDIRECT_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val db = Room.databaseBuilder(context, AppDatabase::class.java, "my_database_name").build()
            val fileStore = ImageFileStore(context, Dispatchers.IO)
            val storage = LocalImageStorageRepository(
                Dispatchers.IO, fileStore, db.imageFetchInfoDao(), db.imageBatchDao(), NotPremium
            )
            val bratevio = BratevioRepository(
                Providers.createRetrofit("https://api.midjourneyapi.xyz/", Providers.createClient(60)).create(MainApi::class.java)
            )
            val imgbb = GenerationPhotoLinkRepository(
                Providers.createRetrofit("https://api.imgbb.com/", Providers.createClient(15)).create(ImageApi::class.java)
            )
            // The coordinator gets the same storage that the history repository reads, so a batch
            // it stores shows up in history.imageBatchInfos.
            val coordinator = ImageGenerationCoordinatorImpl(context, Dispatchers.IO, bratevio, storage, imgbb, TestConfig)
            val history = ImageHistoryRepositoryImpl(fileStore, storage, coordinator)

            val result = withContext(Dispatchers.IO) {
                coordinator.sendTextToImageRequest("a red fox", "a red fox", null, null)
            }
            assertTrue(result.toString(), result is EitherSuccess)
            val batchId = (result as EitherSuccess).value
            // The body has to hold the prompt, TestConfig's midGenData and --v 6.0, which is not
            // in TestConfig.
            assertTrue(prompt, prompt.contains("a red fox") && prompt.contains("--ar 1:1") && prompt.contains("--v 6.0"))
            // single() applies to the whole list, so the database must contain only this batch
            // when the wait ends.
            val batch = withTimeout(10_000) { history.imageBatchInfos.first { list -> list.any { it.id == batchId } } }.single()
            assertEquals(4, batch.imageInfoList.size)
            // The fetch reply's created_at of 1700000000 seconds is stored in milliseconds:
            // 1700000000 × 1000 = 1_700_000_000_000.
            assertEquals(1_700_000_000_000L, batch.timeCreated)
            // Every image URI has to point to a file that exists, showing the four PNGs were
            // downloaded and saved.
            assertTrue(batch.imageInfoList.all { java.io.File(it.uri.path!!).exists() })

            // Upscale image 1: first the image itself, then the "creative" upscale of that result.
            val upscale = withContext(Dispatchers.IO) { coordinator.sendUpdateImageRequest(batch, 1, null) }
            assertEquals(EitherSuccess(Unit), upscale)
            // Both upscale requests were sent.
            assertEquals(2, upscales)
            val upscaled = withContext(Dispatchers.IO) { storage.getImageBatches() }.single { it.id == batchId }
                .imageInfoList.single { it.index == 1 }
            // Image 1 keeps the task id from the first upscale call, u-1, although a second call
            // was made.
            assertEquals("u-1", upscaled.upscaledTaskId)
            assertTrue(java.io.File(upscaled.upscaledUri!!.path!!).exists())
            // The coordinator's upscale flow is empty again once the upscale finishes.
            assertTrue(coordinator.upscaledFlowWrapper.value.isEmpty())
            db.close()
        } finally {
            // This runs in finally, so the redirect and the server never outlast this test, even
            // when an assertion fails.
            System.clearProperty(Providers.REDIRECT_PROPERTY)
            server.stop(0)
        }
    }
}
