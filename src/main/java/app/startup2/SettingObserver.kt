/*
 * Observes the animation preference, which defaults to true when unset, and hands each emitted
 * value to a FlagSaver. collectLatest cancels an unfinished save when a newer value arrives. run
 * stays suspended for as long as the flow keeps emitting.
 */
package app.startup2

import app.prefs.animation.AnimationPreferences
import app.preferences.PreferenceStore
import app.settings.AppearancePreferences
import app.settings.FlagSaver
import com.lanvivan.artiflow.main.MainActivityViewModel
import kotlinx.coroutines.flow.collectLatest

class SettingObserver(
    private val viewModel: MainActivityViewModel
) {
    suspend fun run() {
        val repository = viewModel.appThemeRepository
        val preference =
            (repository as AppearancePreferences)
                .animation as AnimationPreferences
        (preference.store as PreferenceStore).observePreference(
                AnimationPreferences.animationKey,
                true
            ).collectLatest(
            @Suppress("UNCHECKED_CAST") (FlagSaver(null) as suspend (Boolean) -> Unit)
        )
    }
}
