package app.startup2

import android.app.Activity
import com.lanvivan.artiflow.main.MainActivityViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Start-up work of [MainActivityViewModel] (from its init): the first-open analytics event, the
 * billing connection, and the stored theme mode and animation switch into the theme flows.
 */
suspend fun startViewModelWork(model: MainActivityViewModel) = coroutineScope {
    launch { FirstOpenTracker(model).run() }
    launch { SessionWarmup(model).run() }
    launch { ThemeObserver(model).run() }
    launch { SettingObserver(model).run() }
}

/**
 * Start-up work of MainActivity (from onCreate): the remote config fetch, then the in-app update
 * check for every forced-update version the config publishes, and (for a user without premium)
 * consent and the ad SDK start-up.
 */
suspend fun startActivityWork(model: MainActivityViewModel, activity: Activity) = coroutineScope {
    FirebaseConfigLoader(model, activity).run()
    launch { CollectConfigCoroutine(model, activity)() }
    launch { StartupFlowCoroutine(model, activity)() }
}
