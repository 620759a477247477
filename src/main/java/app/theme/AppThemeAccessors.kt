/*
 * Gathers the theme values behind one object, so a composable can write AppTheme.spacing.medium.
 * The getters hold no state and are evaluated on each read. Two pairs share a source: typography
 * and fonts, and dimens and sizes.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.AppAlphas
import app.theme2.AppColors
import app.theme2.AppTypography
import ui.appAlphas
import ui.appColors
import ui.appCorners
import ui.appDimens
import ui.appDurations
import ui.appSpacing
import ui.appTypography

/**
 * The theme accessors grouped under one object (AppTheme.colors, AppTheme.spacing ...); each
 * returns what the matching ui.app*() accessor returns.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = appColors()

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = appTypography()

    /**
     * Second name for typography; if only one of the two getters is changed, they will disagree.
     */
    val fonts: AppTypography
        @Composable @ReadOnlyComposable get() = appTypography()

    val spacing: AppSpacing
        @Composable @ReadOnlyComposable get() = appSpacing()

    /**
     * Returns AppShapes, the corner radii as Dp, not the theme2 AppCorners floats.
     */
    val corners: AppShapes
        @Composable @ReadOnlyComposable get() = appCorners()

    val dimens: AppDimens
        @Composable @ReadOnlyComposable get() = appDimens()

    /**
     * The same AppDimens as dimens, under another name.
     */
    val sizes: AppDimens
        @Composable @ReadOnlyComposable get() = appDimens()

    val alphas: AppAlphas
        @Composable @ReadOnlyComposable get() = appAlphas()

    val animation: AppDurations
        @Composable @ReadOnlyComposable get() = appDurations()
}
