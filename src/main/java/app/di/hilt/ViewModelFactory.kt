/*
 * Builds each view model the app's screens ask for, taking every dependency from an
 * ActivityComponent provider and casting it to the type the constructor expects. Both public
 * create overloads lead into one private create, which picks a constructor by the requested class
 * and gives a SavedStateHandle only to the models that take one. Three fun-interface factories
 * (base interactor, images dialog, styles-and-prompt panel) are built once per factory and passed
 * to view models, which call them with their own scope. The images-dialog and panel factories both
 * use the base one. of() gets the instance from the application, and hiltViewModel() hands it to
 * Compose's viewModel().
 */
package app.di.hilt

import ads.AdMobManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import android.app.Application
import ads.prefs.NeedShowAdPreferences
import adservices.CacheStore
import app.ads.ApiFacade
import app.ads.ImagesDialogRepositoryImpl
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsHelperImpl
import app.download.GalleryExporter
import app.history.repository.ImageHistoryRepositoryImpl
import app.history2.MediaStoreHistoryImageActions
import app.images.ImagesInteractor
import app.langdetect.LanguageDetector
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import imagegeneration.ImageGenerationController
import com.lanvivan.artiflow.features.image2image.presentation.viewmodels.ImageToImageViewModel
import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import images.AccountStore
import prompt.StylesAndPromptViewModel
import storage.Storage
import app.bitmap.BitmapEditor
import app.common.AppViewModel
import app.settings.AppThemeRepository
import app.truetime.TimeSource
import app.ui.SnackbarController
import apikeys.ApiKeyStore
import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import com.lanvivan.artiflow.features.splash.presentation.viewmodel.SplashViewModel
import com.lanvivan.artiflow.features.textinfo.presentation.viewmodel.TextInfoViewModel
import com.lanvivan.artiflow.features.web_view.presentation.viewmodel.WebViewViewModel
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import imagelist.ImageListState
import kotlinx.coroutines.CoroutineScope
import netcheck.NetChecker
import pages.PageSource
import settings.IntentNavigator
import storage.ImageGenerationStorageRepository
import toast.ToastMessage
import com.lanvivan.artiflow.ArtiflowApplication
import com.lanvivan.artiflow.main.MainActivityViewModel
import config.FirebaseConfig
import events.FirebaseEvents
import firstopen.FirstOpenAppPref
import kotlinx.coroutines.Dispatchers
import network.InternetChecker
import premium.PremiumPref
import purchase.PurchaseManager
import settings.SettingsRepositoryImpl
import stubs.EmptyFactory
import update.InAppUpdateRepository

/**
 * Builds the app's view models with their dependencies from [component] (what Hilt's generated
 * view-model component would do). Unqualified coroutine dispatchers are Dispatchers.IO.
 */
class ViewModelFactory(private val component: ActivityComponent) : ViewModelProvider.Factory {

    /**
     * This and the fields below are getters, not stored values, so each use calls the provider's
     * get() again and casts the result.
     */
    private val c get() = component

    // The six event buses (ids 1, 7, 41-44) and the four bitmap savers (id 8, four fields).
    private val retouchNavigationEvent get() = c.prefsProvider.get() as SnackbarController
    private val imageToImageStylesNavigationEvent get() = c.cacheProvider.get() as SnackbarController
    private val textToImageNavigationEvent get() = c.helperProvider.get() as SnackbarController
    /**
     * cropEvent is the bus shared by MainViewModel and CropViewModel, and snackbarController also
     * goes into every AppViewModel the base factory builds.
     */
    private val cropEvent get() = c.helperProvider2.get() as SnackbarController
    private val retouchEvent get() = c.helperProvider3.get() as SnackbarController
    private val snackbarController get() = c.helperProvider4.get() as SnackbarController
    /**
     * All four savers have the same BitmapEditor type, so a swap in any constructor call would
     * still compile. MainViewModel and RetouchViewModel get them in the order phone, retouch,
     * retouch api, crop. CropViewModel gets crop, then phone. ImageToImageStylesViewModel gets
     * phone, then crop.
     */
    private val phoneBitmapSaver get() = c.retryProvider.get() as BitmapEditor
    private val retouchBitmapSaver get() = c.sessionProvider.get() as BitmapEditor
    private val retouchApiBitmapSaver get() = c.factoryProvider.get() as BitmapEditor
    private val cropBitmapSaver get() = c.bannerProvider.get() as BitmapEditor

    /** The per-scope base interactor (BaseInteractorFactory): toasts run on the main thread. */
    val baseInteractorFactory = BaseInteractorFactory { scope: CoroutineScope ->
        AppViewModel(
            scope, Dispatchers.IO, c.getResources2(), Dispatchers.Main, snackbarController,
            c.gsonProvider.get() as NetChecker, c.pageBridgeProvider.get() as PremiumPref,
            c.downloadProvider.get() as ToastMessage,
        )
    }

    /**
     * The application context cast to Application. The images dialog, its GalleryExporter, the
     * styles panel and MediaStoreHistoryImageActions all take it.
     */
    private val application get() = c.contextModule.applicationContext as Application

    /** The images dialog of a view model (ImagesDialogInteractorFactory). */
    val imagesDialogInteractorFactory = ImagesDialogInteractorFactory { scope: CoroutineScope ->
        ImagesInteractor(
            scope, Dispatchers.IO, baseInteractorFactory, application, c.viewProvider.get() as IntentNavigator,
            ImagesDialogRepositoryImpl(
                c.serviceProvider.get() as ImageGenerationStorageRepository, c.jobProvider.get() as ApiKeyStore,
                c.accountProvider.get() as AccountStore, GalleryExporter(application),
            ),
            c.keyValueProvider.get() as CacheStore,
        )
    }

    /** The styles-and-prompt panel of a view model (StylesAndPromptInteractorFactory). */
    val stylesAndPromptInteractorFactory = StylesAndPromptInteractorFactory { scope: CoroutineScope, imagesDialog: ImagesInteractor ->
        StylesAndPromptViewModel(
            scope, imagesDialog, Dispatchers.IO, Dispatchers.Main, baseInteractorFactory,
            ApiFacade(c.langProvider.get() as LanguageDetector), AnalyticsHelper(AnalyticsHelperImpl(c.jobProvider.get() as ApiKeyStore)),
            application, c.workerProvider.get() as AdMobManager, c.textProvider.get() as NeedShowAdPreferences,
            c.resourcesProvider.get() as FirebaseConfig,
        )
    }

    /**
     * Used when ViewModelProvider supplies creation extras. The handle is passed as a lambda, so
     * createSavedStateHandle runs only for the three models that take a handle: CropViewModel,
     * TextInfoViewModel and WebViewViewModel. Models without a handle never touch the extras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass) { extras.createSavedStateHandle() }

    /**
     * With no extras, each handle-taking model gets a new empty SavedStateHandle, so it holds no
     * saved state and no navigation arguments.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass) { androidx.lifecycle.SavedStateHandle() }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> create(modelClass: Class<T>, savedStateHandle: () -> androidx.lifecycle.SavedStateHandle): T {
        // io fills every background dispatcher slot. Where a model takes two (MainViewModel,
        // MainActivityViewModel, ImageToImageStylesViewModel, CoreViewModel), both get
        // Dispatchers.IO.
        val io = Dispatchers.IO
        // The match is on exact class equality, so a subclass of a listed model falls through to
        // the exception. The unchecked cast to T at the end holds because each branch builds
        // exactly the class it matched.
        return when (modelClass) {
            MainViewModel::class.java -> MainViewModel(
                io, io,
                retouchNavigationEvent, imageToImageStylesNavigationEvent, textToImageNavigationEvent,
                cropEvent, retouchEvent, c.getResources2(), snackbarController,
                phoneBitmapSaver, retouchBitmapSaver, retouchApiBitmapSaver, cropBitmapSaver,
                c.utilProvider.get() as TimeSource, c.themeProvider.get() as ImageListState,
                c.networkProvider.get() as AppThemeRepository, c.repoProvider.get() as PageSource,
                c.resourcesProvider.get() as FirebaseConfig, c.viewProvider.get() as IntentNavigator,
                c.jobProvider.get() as ApiKeyStore, c.serviceProvider.get() as ImageGenerationStorageRepository,
                baseInteractorFactory,
            )
            SplashViewModel::class.java -> SplashViewModel()
            // One controller fills two constructor parameters of TextToImageViewModel with the
            // same object. ImageToImageStylesViewModel gets a separate controller of its own.
            TextToImageViewModel::class.java -> ImageGenerationController(c.jobProvider.get() as ApiKeyStore, 0).let { controller ->
                TextToImageViewModel(
                    Dispatchers.Main, io, textToImageNavigationEvent, c.getResources2(), controller, controller,
                    c.resourcesProvider.get() as FirebaseConfig, imagesDialogInteractorFactory, baseInteractorFactory,
                    stylesAndPromptInteractorFactory, c.viewProvider.get() as IntentNavigator,
                )
            }
            // It gets both the base and images-dialog factories, so the history model can build
            // its own interactors in its own scope.
            HistoryViewModel::class.java -> HistoryViewModel(
                io, c.getResources2(), c.imageProvider.get() as ImageHistoryRepositoryImpl,
                MediaStoreHistoryImageActions(application), c.navProvider.get() as Storage,
                baseInteractorFactory, imagesDialogInteractorFactory,
            )
            // The crop model gets the crop bus, its navigation handle and the crop saver that
            // saveImage fills before it sends the close event. The phone saver comes last.
            CropViewModel::class.java -> CropViewModel(io, cropEvent, savedStateHandle(), cropBitmapSaver, phoneBitmapSaver)
            // PremViewModel uses the same NetChecker provider that every base AppViewModel gets.
            PremViewModel::class.java -> PremViewModel(io, c.mediaRepoProvider.get() as PurchaseManager, c.gsonProvider.get() as NetChecker)
            // Its second dispatcher is Dispatchers.Main. Its ImageListState comes from the same
            // provider MainViewModel uses.
            RetouchViewModel::class.java -> RetouchViewModel(
                // A top-bar crop bus of its own: the top bar's crop accept (cropEvent) is the crop screen's, and a
                // retouch model in the back stack took it first and sent its screen back to crop.
                io, Dispatchers.Main, retouchEvent, EmptyFactory(), retouchNavigationEvent, snackbarController,
                phoneBitmapSaver, retouchBitmapSaver, retouchApiBitmapSaver, cropBitmapSaver,
                c.themeProvider.get() as ImageListState,
            )
            // The handle comes first here. Built through the no-extras overload, this model would
            // receive an empty handle.
            TextInfoViewModel::class.java -> TextInfoViewModel(savedStateHandle(), io, c.resourcesProvider.get() as FirebaseConfig)
            WebViewViewModel::class.java -> WebViewViewModel(
                savedStateHandle(), c.getResources2(), c.viewProvider.get() as IntentNavigator, c.downloadProvider.get() as ToastMessage,
            )
            // A new SettingsRepositoryImpl is built from the theme repository and API key store
            // providers each time this model is created. All other arguments come straight from
            // providers.
            MainActivityViewModel::class.java -> MainActivityViewModel(
                io, io,
                c.networkProvider.get() as AppThemeRepository,
                c.workerProvider.get() as AdMobManager,
                c.mediaRepoProvider.get() as PurchaseManager,
                c.themeStoreProvider.get() as FirstOpenAppPref,
                c.pageBridgeProvider.get() as PremiumPref,
                c.timerProvider.get() as FirebaseEvents,
                c.resourcesProvider.get() as FirebaseConfig,
                c.clientProvider.get() as InternetChecker,
                SettingsRepositoryImpl(c.networkProvider.get() as AppThemeRepository, c.jobProvider.get() as ApiKeyStore),
                c.logProvider.get() as InAppUpdateRepository,
            )
            // It takes only the phone saver, not the crop saver that the styles variant below also
            // receives.
            ImageToImageViewModel::class.java -> ImageToImageViewModel(
                io, c.getResources2(), phoneBitmapSaver, c.viewProvider.get() as IntentNavigator, baseInteractorFactory,
            )
            // It gets a new ImageGenerationController, not shared with the text-to-image model,
            // and all three interactor factories.
            ImageToImageStylesViewModel::class.java -> ImageToImageStylesViewModel(
                phoneBitmapSaver, cropBitmapSaver, io, io, c.getResources2(),
                ImageGenerationController(c.jobProvider.get() as ApiKeyStore, 0),
                imagesDialogInteractorFactory, baseInteractorFactory, stylesAndPromptInteractorFactory,
                c.viewProvider.get() as IntentNavigator,
            )
            // Fully qualified names are used because these classes are not imported. Both this
            // model and NoInternetViewModel use the same InternetChecker provider as
            // MainActivityViewModel.
            com.lanvivan.artiflow.ui.viewmodel.CoreViewModel::class.java -> com.lanvivan.artiflow.ui.viewmodel.CoreViewModel(
                io, io, c.clientProvider.get() as InternetChecker, baseInteractorFactory,
            )
            // Any class not listed reaches the else branch and fails with an
            // IllegalArgumentException that names the class.
            com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel::class.java ->
                com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel(io, c.clientProvider.get() as InternetChecker)
            else -> throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
        } as T
    }

    companion object {
        /**
         * It casts the application context to the app's Application subclass and returns the
         * viewModelFactory that subclass holds.
         */
        fun of(context: Context): ViewModelFactory =
            (context.applicationContext as ArtiflowApplication).viewModelFactory
    }
}

/** A view model of the current ViewModelStoreOwner (activity or back stack entry), built by [ViewModelFactory]. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM = viewModel(factory = ViewModelFactory.of(LocalContext.current))
