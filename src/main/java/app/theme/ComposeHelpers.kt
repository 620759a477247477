/*
 * Offers the theme values as get-prefixed functions instead of properties. They keep no state, and
 * getAppShapes takes its value from appCorners(), so its name and its source differ.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.AppColors
import app.theme2.AppTypography
import ui.appColors
import ui.appCorners
import ui.appSpacing
import ui.appTypography

/**
 * Theme accessors under their object names; they return what the ui.app*() accessors return.
 */
object ComposeHelpers {
    @Composable
    @ReadOnlyComposable
    fun getAppSpacing(): AppSpacing = appSpacing()

    @Composable
    @ReadOnlyComposable
    fun getAppShapes(): AppShapes = appCorners()

    @Composable
    @ReadOnlyComposable
    fun getAppColors(): AppColors = appColors()

    @Composable
    @ReadOnlyComposable
    fun getAppTypography(): AppTypography = appTypography()
}
