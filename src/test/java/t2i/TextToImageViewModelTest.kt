/*
 * Drives TextToImageViewModel end to end under Robolectric against a local HttpServer that gives
 * fixed replies to the language-detect, imagine, fetch and image-download requests. The test wires
 * the real repositories, Room database, file store and interactor factories by hand. Small objects
 * supply the config, the premium state and the snackbar events. A system property then points the
 * networking layer at the server. The test fills the prompt through a random-prompt event,
 * overwrites it, hands the view model an activity, and polls the main looper until the images
 * dialog model appears; it then checks the batch's prompt, its four files on disk and the loading
 * flag, and the finally block undoes the property and stops the server.
 */
package t2i

import ads.AdMobManager
import ads.AdType
import ads.ConsentManager
import ads.RewardedAdManager
import ads.loader.ImageGenerationCoordinatorImpl
import ads.prefs.NeedShowAdPreferences
import adservices.CacheStore
import adservices.ConsentAdManager
import adservices.FileStore
import adservices.MediaStore2
import android.app.Activity
import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ads.ApiFacade
import app.ads.ImagesDialogRepositoryImpl
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsHelperImpl
import app.api.ImageApi
import app.api.MainApi
import app.bratevio.BratevioRepository
import app.bratevio.LocalImageStorageRepository
import app.common.AppViewModel
import app.di.hilt.BaseInteractorFactory
import app.di.hilt.ImagesDialogInteractorFactory
import app.di.hilt.StylesAndPromptInteractorFactory
import app.download.GalleryExporter
import app.imagegen.GenerationPhotoLinkRepository
import app.images.ImagesInteractor
import app.langdetect.LanguageDetector
import app.langdetect2.LanguageDetectionApi
import app.texttoimage.OtherActivityHolder
import app.texttoimage.RandomPromptAction
import app.ui.SnackbarController
import com.lanvivan.artiflow.core.localstorage.db.AppDatabase
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import com.lanvivan.artiflow.shared.firebase.models.FirebaseBannedWordTypes
import com.lanvivan.artiflow.shared.firebase.models.FirebasePrivacyPolicyModel
import com.sun.net.httpserver.HttpServer
import config.FirebaseConfig
import images.ImageFileStore
import imagegeneration.ImageGenerationController
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import json.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import app.prefs.animation.AnimationPreferences
import app.preferences.PreferenceStore
import networking.Providers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import premium.PremiumPref
import prompt.PromptChangedEvent
import prompt.StylesAndPromptViewModel
import toast.ToastMessage

/**
 * The text-to-image job through its view model: prompt → language check → imagine/fetch on a
 * local stand-in server → batch stored → the images dialog shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class TextToImageViewModelTest {

    /**
     * Config answers every remote-config value the wiring reads: most are null, the random prompt
     * list comes from the constructor, isAdEnabled is false although imagesGenAdType names
     * interstitials, and configLoaded is fixed at true.
     */
    private class Config(prompts: List<String>) : FirebaseConfig {
        override val gptMaxTokens: StateFlow<Int?> = MutableStateFlow(null)
        override val forceUpdateVersion: StateFlow<Int?> = MutableStateFlow(null)
        override val midActionsCloseDays: StateFlow<Int?> = MutableStateFlow(null)
        override val midGenData: StateFlow<String?> = MutableStateFlow("--ar 1:1")
        override val premiumRemote: StateFlow<Boolean?> = MutableStateFlow(null)
        override val gptSystemContent: StateFlow<String?> = MutableStateFlow(null)
        override val gptModel: StateFlow<String?> = MutableStateFlow(null)
        override val termOfUseText: StateFlow<String?> = MutableStateFlow(null)
        /**
         * With a one-entry list, any random pick is that entry, which is why the assertion after
         * RandomPromptAction can name "a castle on a cloud" exactly.
         */
        override val randomPromptList: StateFlow<List<String>> = MutableStateFlow(prompts)
        override val bannedWordTypes: StateFlow<FirebaseBannedWordTypes?> = MutableStateFlow(null)
        override val privacyPolicy: StateFlow<FirebasePrivacyPolicyModel?> = MutableStateFlow(null)
        override val imagesGenAdType: StateFlow<AdType> = MutableStateFlow(AdType.INTERSTITIAL)
        override val configLoaded: Boolean = true
        override fun isAdEnabled(): Boolean = false
    }

    private object Prefs : JsonParser {
        override suspend fun readPreference(key: Preferences.Key<Boolean>, default: Boolean?): Boolean? = default
        override fun <T> observePreference(key: Preferences.Key<T>, default: T): Flow<T> = flowOf(default)
        override suspend fun <T> writePreference(key: Preferences.Key<T>, value: T) {}
    }

    /**
     * Both premium flows hold false and setPremium/refresh do nothing, so no call can make the
     * user premium during the test.
     */
    private object NotPremium : PremiumPref {
        override val premiumState: StateFlow<Boolean?> = MutableStateFlow(false)
        override suspend fun setPremium(isPremium: Boolean) {}
        override suspend fun refresh(isPremium: Boolean) {}
        override fun observePremium(): Flow<Boolean> = MutableStateFlow(false)
    }

    /**
     * Gives an empty event flow and drops every sent event at once, so nothing waits on a snackbar
     * being shown.
     */
    private object NoEvents : SnackbarController {
        override val events: Flow<Any> = emptyFlow()
        override suspend fun send(event: Any) {}
    }

    /**
     * Binding port 0 lets the OS pick a free port, which is read back later from
     * server.address.port. Each context path starts with the host of one of the base URLs built in
     * the test, followed by its API path.
     */
    private fun server(png: ByteArray): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Sends status 200 with the exact byte length of the JSON as content length, then writes
        // and closes the body stream with use, which ends the exchange.
        fun reply(exchange: com.sun.net.httpserver.HttpExchange, json: String) {
            val bytes = json.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong()); exchange.responseBody.use { it.write(bytes) }
        }
        // Whatever the prompt, the detector is told it is English, marked reliable with high
        // confidence.
        server.createContext("/ws.detectlanguage.com/0.2/detect") { exchange ->
            exchange.requestBody.readBytes()
            reply(exchange, """{"data":{"detections":[{"language":"en","isReliable":true,"confidence":9.5}]}}""")
        }
        // imagine only accepts the job: it returns task t-1 as pending, and the image list comes
        // later from fetch.
        server.createContext("/api.midjourneyapi.xyz/mj/v2/imagine") { exchange ->
            exchange.requestBody.readBytes()
            reply(exchange, """{"task_id":"t-1","success":true,"status":"pending","message":null}""")
        }
        // A single fetch call already reports task t-1 as finished at 100 percent progress, with
        // four image URLs that point back at this server.
        server.createContext("/api.midjourneyapi.xyz/mj/v2/fetch") { exchange ->
            exchange.requestBody.readBytes()
            val host = "http://127.0.0.1:${server.address.port}/images"
            val urls = (1..4).joinToString(",") { "\"$host/$it.png\"" }
            reply(exchange, """{"task_id":"t-1","status":"finished","process_time":3,"retry_count":0,""" +
                """"meta":{"account_id":"1","task_type":"imagine","quota_frozen":0,"frozen_credit":0,"created_at":1700000000,"created_at_utc":"","task_request":{}},""" +
                """"task_result":{"image_urls":[$urls],"image_url":"$host/t-1.png","task_progress":100,"need_retry":false}}""")
        }
        // HttpServer matches contexts by path prefix, so this one serves the same PNG for
        // /images/1.png to /images/4.png and for /images/t-1.png alike.
        server.createContext("/images") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong()); exchange.responseBody.use { it.write(png) }
        }
        server.start()
        return server
    }

    /**
     * Polls check until it returns true, or fails with "timed out waiting for" plus what once 15 s
     * have passed. Each round runs the pending tasks of Robolectric's main looper, where
     * Dispatchers.Main work lands, then sleeps 20 ms so that IO-dispatcher threads and the server
     * can progress; without the idling, main-dispatched steps could sit unrun until the deadline.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun promptGeneratesABatchShownInTheImagesDialog() {
        // An 8×8 RGB image with all pixels at zero, encoded as PNG, so every download is a small
        // but valid image file.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val server = server(png)
        // Set before any of the clients below are created, and cleared in finally so later tests
        // in the same JVM don't see it.
        System.setProperty(Providers.REDIRECT_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // A plain Activity taken through its lifecycle by Robolectric; in this test it reaches
            // the view model only through OtherActivityHolder.
            val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val db = Room.databaseBuilder(app, AppDatabase::class.java, "t2i_vm_test").build()
            val fileStore = ImageFileStore(app, Dispatchers.IO)
            // Storage shares fileStore and the two DAOs of db, so the batch the dialog shows is
            // the one written through these objects; NotPremium is its premium source.
            val storage = LocalImageStorageRepository(Dispatchers.IO, fileStore, db.imageFetchInfoDao(), db.imageBatchDao(), NotPremium)
            // Each API gets its own Retrofit instance and client on its own base URL, whose host
            // is repeated in the matching server context.
            val bratevio = BratevioRepository(
                Providers.createRetrofit("https://api.midjourneyapi.xyz/", Providers.createClient(60)).create(MainApi::class.java)
            )
            val imgbb = GenerationPhotoLinkRepository(
                Providers.createRetrofit("https://api.imgbb.com/", Providers.createClient(15)).create(ImageApi::class.java)
            )
            val languageDetector = LanguageDetector(
                Providers.createRetrofit("https://ws.detectlanguage.com/", Providers.createClient(15)).create(LanguageDetectionApi::class.java)
            )
            val config = Config(listOf("a castle on a cloud"))
            val store = PreferenceStore(app)
            // The coordinator is shared: the images dialog repository, the analytics helper and
            // the view model's controller all receive this same instance.
            val coordinator = ImageGenerationCoordinatorImpl(app, Dispatchers.IO, bratevio, storage, imgbb, config)

            // Builds a fresh AppViewModel for each scope it is given, with Dispatchers.Main in
            // both dispatcher slots, the no-op snackbar controller and the non-premium state.
            val base = BaseInteractorFactory { scope: CoroutineScope ->
                AppViewModel(
                    scope, Dispatchers.Main, app.resources, Dispatchers.Main, NoEvents,
                    AnimationPreferences(store),
                    NotPremium, ToastMessage(app),
                )
            }
            val consent = ConsentManager(app)
            // Only consent and rewarded ads are real, and the SDK reports not initialized. Reading
            // either interstitial property throws with its message, so the test fails loudly if
            // the generation path asks for one.
            val ads = object : AdMobManager {
                override val consentAdManager: ConsentAdManager = consent
                override val rewardedAd: CacheStore = RewardedAdManager(app, consent)
                override val interstitialAd: FileStore get() = error("no interstitial in this test")
                override val interRewardAd: MediaStore2 get() = error("no rewarded interstitial in this test")
                override val isSdkInitialized: Boolean = false
            }
            // Each scope gets an ImagesInteractor backed by the shared storage, coordinator and
            // file store, with the rewarded ads of the object above; opening app settings always
            // reports false.
            val dialogs = ImagesDialogInteractorFactory { scope ->
                ImagesInteractor(
                    scope, Dispatchers.IO, base, app, object : settings.IntentNavigator {
                        override fun openAppSettings(): Boolean = false
                    },
                    ImagesDialogRepositoryImpl(storage, coordinator, fileStore, GalleryExporter(app)),
                    ads.rewardedAd,
                )
            }
            // The styles-and-prompt view model gets the images dialog it is handed, language
            // detection through ApiFacade, the ads object and the same config, so the random
            // prompt it picks comes from the list above.
            val panels = StylesAndPromptInteractorFactory { scope, imagesDialog ->
                StylesAndPromptViewModel(
                    scope, imagesDialog, Dispatchers.IO, Dispatchers.Main, base, ApiFacade(languageDetector),
                    AnalyticsHelper(AnalyticsHelperImpl(coordinator)), app, ads, NeedShowAdPreferences(store), config,
                )
            }
            // The one controller fills two constructor slots of the view model.
            val controller = ImageGenerationController(coordinator, 0)
            val vm = TextToImageViewModel(
                Dispatchers.Main, Dispatchers.IO, NoEvents, app.resources, controller, controller, config,
                dialogs, base, panels, object : settings.IntentNavigator {
                    override fun openAppSettings(): Boolean = false
                },
            )

            // A random prompt from the remote config fills the field, cursor at the end.
            vm.handleEvent(RandomPromptAction.INSTANCE)
            assertEquals("a castle on a cloud", vm.stylesState.value.promptFieldValue.text)
            // Overwrites the random prompt; the initPrompt assertion below checks that this text,
            // not the random one, is the prompt stored with the batch.
            vm.stylesAndPromptInteractor.onEvent(PromptChangedEvent(TextFieldValue("a red fox in the snow")))

            // After this event the test only waits, so this action, carrying the Robolectric
            // activity, is what sets the generation going.
            vm.handleEvent(OtherActivityHolder(activity))
            // A non-null presentation model is the sign that the batch has reached the dialog.
            waitUntil("the batch in the images dialog") {
                vm.imagesDialogState.value.imagesDialogPresentationModel != null
            }
            val batch = vm.imagesDialogState.value.imagesDialogPresentationModel!!.imageBatch
            assertEquals("a red fox in the snow", batch.initPrompt)
            // One image per image_urls entry in the fetch reply, which lists four.
            assertEquals(4, batch.imageInfoList.size)
            // Every image must have a local file; currentUri is read as a file path, so a URI with
            // no path fails at the !!.
            assertTrue(batch.imageInfoList.all { java.io.File(it.currentUri.path!!).exists() })
            // The loading flag must already be cleared by the time the model is present.
            assertEquals(false, vm.imagesDialogState.value.isLoading)
            db.close()
        } finally {
            // Runs even when an assertion fails; stop(0) closes the server without waiting for
            // open exchanges.
            System.clearProperty(Providers.REDIRECT_PROPERTY)
            server.stop(0)
        }
    }
}
