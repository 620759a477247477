package app.startup2

import app.painter.ProxyFlow
import app.preferences.PreferenceStore
import app.settings.AppearancePreferences
import app.settings.SaveItemAction
import appearance.ImageCache
import com.lanvivan.artiflow.main.MainActivityViewModel
import io.files.ComposeUtils

class ThemeObserver(
    private val viewModel: MainActivityViewModel
) {
    suspend fun run() {
        val repository = viewModel.appThemeRepository
        // Each cast throws ClassCastException if the repository or its theme mode is another
        // implementation.
        val currentEvents = (repository as AppearancePreferences)
            .themeMode as ImageCache
        val themeFlow = (currentEvents.store as PreferenceStore)
            .observeValue(
                ImageCache.KEY, "DARK"
            )
        // Observes the stored theme under "DARK" and hands values to SaveItemAction.
        ComposeUtils.collectFlow(
            ProxyFlow(themeFlow, 2),
            SaveItemAction(null)
        )
    }
}
