/*
 * Observes the stored theme-mode string, which defaults to "DARK". Each value is converted to a
 * ThemeMode and handed to a SaveItemAction, and collectLatest drops an unfinished save when a
 * newer value arrives.
 */
package app.startup2

import app.theme.ThemeMode
import app.preferences.PreferenceStore
import app.settings.AppearancePreferences
import app.settings.SaveItemAction
import imagecache.ImageCache
import com.lanvivan.artiflow.main.MainActivityViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class ThemeObserver(
    private val viewModel: MainActivityViewModel
) {
    suspend fun run() {
        val repository = viewModel.appThemeRepository
        val currentEvents = (repository as AppearancePreferences)
            .themeMode as ImageCache
        val themeFlow = (currentEvents.store as PreferenceStore)
            .observePreference(
                ImageCache.KEY, "DARK"
            )
        // valueOf throws for a stored string that is not a ThemeMode constant name, which ends the
        // collection.
        themeFlow.map { ThemeMode.valueOf(it) }.collectLatest(
            @Suppress("UNCHECKED_CAST") (SaveItemAction(null) as suspend (ThemeMode) -> Unit)
        )
    }
}
