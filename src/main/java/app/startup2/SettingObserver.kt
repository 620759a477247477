package app.startup2

import app.prefs.animation.AnimationPreferences
import app.preferences.PreferenceStore
import app.settings.AppearancePreferences
import app.settings.FlagSaver
import com.lanvivan.artiflow.main.MainActivityViewModel
import io.files.ComposeUtils

class SettingObserver(
    private val viewModel: MainActivityViewModel
) {
    suspend fun run() {
        val repository = viewModel.appThemeRepository
        // Throws ClassCastException if the repository or its animation setting is another
        // implementation.
        val preference =
            (repository as AppearancePreferences)
                .animation as AnimationPreferences
        // Observes the animation flag, observed with true, through FlagSaver.
        ComposeUtils.collectFlow(
            (preference.store as PreferenceStore).observeValue(
                AnimationPreferences.KEY,
                true
            ),
            FlagSaver(null)
        )
    }
}
