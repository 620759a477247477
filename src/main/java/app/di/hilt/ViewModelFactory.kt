package app.di.hilt

import ads.AdMobManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.settings.AppThemeRepository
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
import update.InAppUpdateRepository

/**
 * Builds the app's view models with their dependencies from [component] (what Hilt's generated
 * view-model component would do). Unqualified coroutine dispatchers are Dispatchers.IO.
 */
class ViewModelFactory(private val component: ActivityComponent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val c = component
        val io = Dispatchers.IO
        return when (modelClass) {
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
                SettingsRepositoryImpl(c.networkProvider.get() as AppThemeRepository),
                c.logProvider.get() as InAppUpdateRepository,
            )
            else -> throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
        } as T
    }

    companion object {
        fun of(context: Context): ViewModelFactory =
            (context.applicationContext as ArtiflowApplication).viewModelFactory
    }
}

/** A view model of the current ViewModelStoreOwner (activity or back stack entry), built by [ViewModelFactory]. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM = viewModel(factory = ViewModelFactory.of(LocalContext.current))
