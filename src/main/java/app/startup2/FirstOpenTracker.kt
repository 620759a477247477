/*
 * Logs the first-open analytics event when the stored flag is true, which is also the default when
 * unset. It then writes false so that later runs skip the event.
 */
package app.startup2

import app.firebase.config.AnalyticsLogger
import app.preferences.PreferenceStore
import com.lanvivan.artiflow.main.MainActivityViewModel
import firstopen.ThemeStore

class FirstOpenTracker(
    private val viewModel: MainActivityViewModel
) {
    suspend fun run() {
        val preference = viewModel.firstOpenAppPref as ThemeStore
        if ((preference.store as PreferenceStore)
                .readPreference(ThemeStore.KEY, true) == true
        ) {
            val firebaseEvents =
                viewModel.firebaseEvents as AnalyticsLogger
            // The event is logged before the flag is cleared, so a failed write logs it again next
            // run.
            firebaseEvents.analytics.logEvent("first_open_app", null)
            (preference.store as PreferenceStore)
                .writePreference(ThemeStore.KEY, false)
        }
    }
}
