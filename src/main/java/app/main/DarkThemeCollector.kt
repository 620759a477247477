package app.main

import app.theme.ThemeMode
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.update

/** Puts the stored theme mode (its enum name) into the main state. */
internal class DarkThemeCollector(private val viewModel: MainViewModel) {
    fun execute(themeName: String) {
        // An unknown name throws IllegalArgumentException, as ThemeMode.valueOf does.
        val themeMode = ThemeMode.valueOf(themeName)
        viewModel.mutableUiState.update { it.copy(themeMode = themeMode) }
    }
}
