/*
 * Persists the chosen theme by writing its enum name under ImageCache.KEY in the themeMode
 * preference store of appThemeRepository.
 */
package app.main

import imagecache.ImageCache
import app.theme.ThemeMode
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel

internal class SaveThemePreferenceJob(
    private val viewModel: MainViewModel,
    private val theme: ThemeMode,
) {
    suspend fun execute() {
        val pref = viewModel.appThemeRepository.themeMode
        pref.store.writePreference(
            key = ImageCache.KEY,
            value = theme.name,
        )
    }
}
