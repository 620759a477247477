package app.startup2

import android.app.Activity
import com.lanvivan.artiflow.main.MainActivityViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Start-up work of [MainActivityViewModel] (from its init): the first-open analytics event, the
 * billing connection, the stored theme mode and animation switch into the theme flows, and the
 * resume of the generations the last run left unfinished (once per start).
 */
suspend fun startViewModelWork(model: MainActivityViewModel) = coroutineScope {
    launch { ModelRefreshCoroutine(model)() }
    launch { FirstOpenTracker(model).run() }
    launch { SessionWarmup(model).run() }
    launch { ThemeObserver(model).run() }
    launch { SettingObserver(model).run() }
}

/**
 * Start-up work of MainActivity (from onCreate): the remote config fetch on each connected state
 * until the config has loaded, the in-app update check for every forced-update version the config
 * publishes, and (for a user without premium) consent and the ad SDK start-up.
 */
suspend fun startActivityWork(model: MainActivityViewModel, activity: Activity) = coroutineScope {
    launch { InternetConnectionCoroutine(model, activity)() }
    launch { CollectConfigCoroutine(model, activity)() }
    launch { StartupFlowCoroutine(model, activity)() }
}
