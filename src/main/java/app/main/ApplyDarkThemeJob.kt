/*
 * Watches the stored theme name and hands each value to StyleSelectionUpdater for as long as the
 * collection runs.
 */
package app.main

import imagecache.ImageCache
import app.theme.ThemeMode
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest

internal class ApplyDarkThemeJob(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        viewModel.themeModePref.store.observePreference(
            key = ImageCache.KEY,
            default = ThemeMode.DARK.name
        ).collectLatest { themeName ->
            (StyleSelectionUpdater(viewModel, null) as suspend (String) -> Unit)(
                themeName,
            )
        }
    }
}
