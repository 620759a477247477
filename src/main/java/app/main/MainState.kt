/*
 * Immutable snapshot of main screen UI; changes to currentRoute drive the top-bar and bottom-bar
 * updates.
 */
package app.main

import app.theme.ThemeMode

data class MainState(
    val currentRoute: String?,
    val bottomBarVisibility: Boolean,
    val isFocusedPrompt: Boolean,
    val isLoadingImage: Boolean,
    val visibleDialogOutApp: Boolean,
    val topBarNavigationIcon: Screen,
    val topBarActionIconType: Plan,
    val topBarTitleRes: Int,
    val themeMode: ThemeMode,
)
