/*
 * Constructs the object for one numeric id of ActivityComponent's dependency graph and serves as
 * the single factory behind all of that component's providers. get() switches on providerId. Each
 * branch takes the application context, Dispatchers.IO or the outputs of other ids from the
 * component's DoubleCheck-wrapped fields, so shared dependencies are built once per component and
 * reused. Because dependencies are fetched through those fields, a first request can cascade:
 * asking for id 16 calls id 17, which calls id 18 to create the Retrofit instance. Ids without
 * dependencies, such as 1, 39 and 45, simply instantiate their class.
 */
package app.di.hilt

import ads.prefs.AdMobPreferences
import ads.prefs.NeedShowAdPreferences
import ads.AdManager
import ads.RewardedAdManager
import ads.ConsentManager
import ads.InterRewardAd
import ads.InterstitialAd2
import ads.LocalStorage
import adservices.CacheStore
import adservices.ConsentAdManager
import adservices.FileStore
import adservices.MediaStore2
import app.prefs.animation.AnimationPreferences
import app.api.ImageApi
import app.api.MainApi
import apikeys.ApiKeyStore
import app.firebase.config.FirebaseConfigImpl
import app.firebase.config.AnalyticsLogger
import app.settings.AppearancePreferences
import app.billing.BillingManager
import app.bitmap.BitmapEditor
import com.lanvivan.artiflow.core.localstorage.db.AppDatabase
import config.ConfigProvider
import app.network.NetworkChecker
import ads.loader.ImageGenerationCoordinatorImpl
import app.image.store.ImageBatchDao
import app.image.store.ImageFetchInfoDao
import app.history.repository.ImageHistoryRepositoryImpl as ImageHistoryRepository
import retrofit2.Retrofit
import imagecache.ImageCache
import imagelist.ImageListState
import images.AccountStore
import images.ImageFileStore
import json.JsonParser
import androidx.room.Room
import app.langdetect2.LanguageDetectionApi
import app.langdetect.LanguageDetector
import toast.ToastMessage
import netcheck.NetChecker
import networking.Providers
import pages.PageSource
import app.imagegen.GenerationPhotoLinkRepository
import app.preferences.PreferenceStore
import config.FirebaseConfig
import app.bratevio.LocalImageStorageRepository
import app.bratevio.BratevioRepository
import settings.AppSettingsOpener
import storage.ImageGenerationStorageRepository
import stubs.EmptyFactory
import premium.PremiumPref as TaskQueue
import firstopen.ThemeStore
import threading.ThreadUtil
import timer.TimerService
import app.truetime.TimeSource
import app.truetime.TrueTimeClock
import app.update.InAppUpdateManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

// Builds the dependency identified by providerId.
class ProviderFactory(
    val component: ActivityComponent,
    val providerId: Int
) : Provider<Any> {
    /**
     * Builds a fresh object on every call. Caching happens only in the DoubleCheck wrapper that
     * holds this factory, so calling get() on a bare ProviderFactory bypasses the per-component
     * singleton.
     */
    override fun get(): Any {
        return when (this.providerId) {
            0 -> {
                val context = this.component.contextModule.applicationContext
                // Dagger's check throws NullPointerException if the module returns a null context,
                // so a missing context fails here and not inside the constructed class. The same
                // check guards every branch that reads the context.
                Preconditions.checkNotNullFromProvides(context)
                NetworkChecker(context)
            }

            1 -> {
                EmptyFactory()
            }

            2 -> {
                // localeProvider is the field for id 3, so the first request for id 2 also builds
                // and caches the id 3 object.
                val kotlinJson = this.component.localeProvider.get() as JsonParser
                AnimationPreferences(kotlinJson)
            }

            3 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                PreferenceStore(context)
            }

            4 -> {
                val kotlinJson = this.component.localeProvider.get() as JsonParser
                // resourcesProvider holds id 5, which builds FirebaseConfigImpl from
                // getResources2. Id 15 reads the same cached instance through this field.
                val firebaseConfig = this.component.resourcesProvider.get() as FirebaseConfig
                ConfigProvider(kotlinJson, firebaseConfig)
            }

            5 -> {
                val resources = this.component.getResources2()
                FirebaseConfigImpl(resources)
            }

            6 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                ToastMessage(context)
            }

            7 -> {
                EmptyFactory()
            }

            8 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                BitmapEditor(context)
            }

            9 -> {
                // On a first request for id 9, accountProvider builds id 10. serviceProvider then
                // builds id 11, which pulls ids 10, 12, 14 and 4, and through 12 and 14 the
                // database of id 13. Finally jobProvider builds id 15. The id 10 object built here
                // is the same one id 11 receives.
                val accountStore = this.component.accountProvider.get() as AccountStore
                val appDatabase = this.component.serviceProvider.get() as ImageGenerationStorageRepository
                val apiKeyStore = this.component.jobProvider.get() as ApiKeyStore
                ImageHistoryRepository(accountStore, appDatabase, apiKeyStore)
            }

            10 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                val dispatchers = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(dispatchers)
                ImageFileStore(context, dispatchers)
            }

            11 -> {
                val ioDispatcher = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(ioDispatcher)
                val accountStore = this.component.accountProvider.get() as AccountStore
                // Both DAOs come from the one database cached behind dbProvider, so requesting ids
                // 12 and 14 in either order opens the database only once.
                val fetchInfoDao = this.component.dbHolderProvider.get() as ImageFetchInfoDao
                val batchDao = this.component.dbAccessProvider.get() as ImageBatchDao
                val taskQueue = this.component.pageBridgeProvider.get() as TaskQueue
                LocalImageStorageRepository(
                    ioDispatcher,
                    accountStore,
                    fetchInfoDao,
                    batchDao,
                    taskQueue
                )
            }

            12 -> {
                val db = this.component.dbProvider.get() as AppDatabase
                val fetchInfoDao = db.imageFetchInfoDao()
                // Turns a null DAO into a NullPointerException at injection time, so null is never
                // passed on to consumers such as id 11.
                Preconditions.checkNotNullFromProvides(fetchInfoDao)
                fetchInfoDao
            }

            13 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                // The file name is a fixed constant, so every component opens the same on-disk
                // database. Changing it makes Room create a new, empty file instead of reading the
                // existing data.
                val builder = Room.databaseBuilder(context, AppDatabase::class.java, "my_database_name")
                builder.build()
            }

            14 -> {
                val db = this.component.dbProvider.get() as AppDatabase
                val batchDao = db.imageBatchDao()
                Preconditions.checkNotNullFromProvides(batchDao)
                batchDao
            }

            15 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                val ioDispatcher = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(ioDispatcher)
                // These names describe roles inside the coordinator. The types come from id 16
                // (BratevioRepository) and id 19 (GenerationPhotoLinkRepository).
                val primaryApi = this.component.apiHolderProvider.get() as BratevioRepository
                // This is id 11's repository, the same cached instance that ids 9 and 36 receive.
                val backupApi = this.component.serviceProvider.get() as ImageGenerationStorageRepository
                val fallbackApi = this.component.imgApiHolderProvider.get() as GenerationPhotoLinkRepository
                val remoteConfig = this.component.resourcesProvider.get() as FirebaseConfig
                // A first request for id 15 therefore builds both Retrofit chains (ids 16 to 18
                // and ids 19 to 21), plus ids 5 and 11, before the coordinator exists.
                ImageGenerationCoordinatorImpl(
                    context,
                    ioDispatcher,
                    primaryApi,
                    backupApi,
                    fallbackApi,
                    remoteConfig
                )
            }

            16 -> {
                val api = this.component.apiProvider.get() as MainApi
                BratevioRepository(api)
            }

            17 -> {
                val retrofit = this.component.retrofitProvider.get() as Retrofit
                // Retrofit generates an implementation of the MainApi interface, bound to the base
                // URL and client configured in id 18.
                retrofit.create(MainApi::class.java)
            }

            18 -> {
                // Each Retrofit chain creates its own client. Id 18 passes 60 to createClient,
                // while ids 21 and 28 pass 15, so changing one value affects only that chain.
                val okHttpClient = Providers.createClient(60)
                Providers.createRetrofit(
                    "https://api.midjourneyapi.xyz/",
                    okHttpClient
                )
            }

            19 -> {
                val imgApi = this.component.imgApiProvider.get() as ImageApi
                GenerationPhotoLinkRepository(imgApi)
            }

            20 -> {
                val retrofit = this.component.imgApiRetrofitProvider.get() as Retrofit
                retrofit.create(ImageApi::class.java)
            }

            21 -> {
                val okHttpClient = Providers.createClient(15)
                Providers.createRetrofit(
                    "https://api.imgbb.com/",
                    okHttpClient
                )
            }

            22 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                LocalStorage(context)
            }

            23 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                AppSettingsOpener(context)
            }

            24 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                val hardcodedAdStatus =
                    this.component.dataStoreProvider.get() as ConsentAdManager
                // dataStoreProvider holds id 25, so this manager and those of ids 29, 31 and 32
                // all receive one shared instance built from the application context.
                RewardedAdManager(context, hardcodedAdStatus)
            }

            25 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                ConsentManager(context)
            }


            26 -> {
                // langRetrofitProvider holds id 27, which returns the generated
                // LanguageDetectionApi. Id 27 in turn reads langApiProvider, which holds id 28 and
                // builds the Retrofit instance.
                val languageDetectionApi = this.component.langRetrofitProvider.get() as LanguageDetectionApi
                LanguageDetector(languageDetectionApi)
            }

            27 -> {
                val languageService =
                    this.component.langApiProvider.get() as Retrofit
                languageService.create(LanguageDetectionApi::class.java)
            }

            28 -> {
                val client = Providers.createClient(15)
                Providers.createRetrofit(
                    "https://ws.detectlanguage.com/",
                    client
                )
            }

            29 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                val ioDispatcher = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(ioDispatcher)
                val dispatchers = ThreadUtil.ioDispatcher()
                val resources = this.component.getResources2()
                val hardcodedAdStatus =
                    this.component.dataStoreProvider.get() as ConsentAdManager
                // fileProvider, keyValueProvider, mediaProvider and storageProvider hold ids 30,
                // 24, 31 and 32. A first request for id 29 builds all four, plus id 25, which
                // three of them also use.
                val adLogger = this.component.fileProvider.get() as TimerService
                val preferences = this.component.keyValueProvider.get() as CacheStore
                val repository = this.component.mediaProvider.get() as FileStore
                val preferencesStore = this.component.storageProvider.get() as MediaStore2
                AdManager(
                    context,
                    ioDispatcher,
                    dispatchers,
                    resources,
                    hardcodedAdStatus,
                    adLogger,
                    preferences,
                    repository,
                    preferencesStore
                )
            }

            30 -> {
                val kotlinJson =
                    this.component.localeProvider.get() as JsonParser
                AdMobPreferences(kotlinJson)
            }

            31 -> {
                val hardcodedAdStatus =
                    this.component.dataStoreProvider.get() as ConsentAdManager
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                InterstitialAd2(context, hardcodedAdStatus)
            }

            32 -> {
                val hardcodedAdStatus =
                    this.component.dataStoreProvider.get() as ConsentAdManager
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                InterRewardAd(context, hardcodedAdStatus)
            }

            33 -> {
                val kotlinJson = this.component.localeProvider.get() as JsonParser
                NeedShowAdPreferences(kotlinJson)
            }

            34 -> {
                // repoProvider holds id 35 and gsonProvider holds id 2. Both of those read the
                // cached id 3 object, so it is built at most once, however this branch is reached.
                val source = this.component.repoProvider.get() as PageSource
                val checker = this.component.gsonProvider.get() as NetChecker
                AppearancePreferences(source, checker)
            }

            35 -> {
                val kotlinJson = this.component.localeProvider.get() as JsonParser
                ImageCache(kotlinJson)
            }

            36 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                val ioDispatcher = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(ioDispatcher)
                // pageBridgeProvider holds id 4, utilProvider holds id 37 and serviceProvider
                // holds id 11. The id 4 object here is the same one id 11 receives.
                val taskQueue = this.component.pageBridgeProvider.get() as TaskQueue
                val account = this.component.utilProvider.get() as TimeSource
                val database = this.component.serviceProvider.get() as ImageGenerationStorageRepository
                BillingManager(context, ioDispatcher, taskQueue, account, database)
            }

            37 -> {
                val ioDispatcher = Dispatchers.IO
                Preconditions.checkNotNullFromProvides(ioDispatcher)
                TrueTimeClock(ioDispatcher)
            }

            38 -> {
                val kotlinJson = this.component.localeProvider.get() as JsonParser
                ThemeStore(kotlinJson)
            }

            39 -> {
                AnalyticsLogger()
            }

            40 -> {
                val context = this.component.contextModule.applicationContext
                Preconditions.checkNotNullFromProvides(context)
                InAppUpdateManager(context)
            }

            41 -> {
                // Ids 41 to 44 build the same class, but they sit behind four separate DoubleCheck
                // fields, so each field caches its own EmptyFactory instance.
                EmptyFactory()
            }

            42 -> {
                EmptyFactory()
            }

            43 -> {
                EmptyFactory()
            }

            44 -> {
                EmptyFactory()
            }

            45 -> {
                ImageListState()
            }

            else -> {
                // ActivityComponent assigns every id from 0 to 45, so this line is reached only if
                // a ProviderFactory is created elsewhere with another id. The AssertionError
                // carries that id as its message.
                throw AssertionError(this.providerId)
            }
        }
    }
}
