package app.main

import app.settings.AppearancePreferences
import app.theme.ThemeMode
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel

internal class SaveThemePreferenceJob(
    private val viewModel: MainViewModel,
    private val theme: ThemeMode,
) {
    suspend fun execute() {
        val pref = viewModel.appThemeRepository.themeMode
        // Stored as the enum name, the same form ApplyDarkThemeJob reads back under
        // THEME_MODE_KEY.
        pref.preferenceStore.writePreference(
            key = AppearancePreferences.THEME_MODE_KEY,
            value = theme.name,
        )
    }
}
