/*
 * Reads the theme values from their composition locals. Spacing, corners, dimens and durations are
 * wrapped in a new object around the raw provider value on each call, while colors, typography,
 * alphas and ratios are returned as provided. As read-only composables they only read locals and
 * add no groups of their own.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppDimens
import app.theme.AppDurations
import app.theme.AppShapes
import app.theme.AppSpacing
import app.theme2.AppAlphas
import app.theme2.AppAlphasProvider
import app.theme2.AppBorderWidthsProvider
import app.theme2.AppColors
import app.theme2.AppCornersProvider
import app.theme2.AppDurationAnimProvider
import app.theme2.AppExtraProvider
import app.theme2.AppFonts
import app.theme2.AppPaddingsProvider
import app.theme2.AppRatios
import app.theme2.AppRatiosProvider
import app.theme2.AppSizesProvider
import app.theme2.AppTypography

/**
 * The app's theme accessors: each reads the value ProvideAppTheme (app/theme/AppTheme.kt) puts
 * into its composition local. All other accessor names point here.
 */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = AppExtraProvider.extraLocal.current

/**
 * Typography comes from AppFonts.defaultStyle rather than from a provider object.
 */
@Composable
@ReadOnlyComposable
fun appTypography(): AppTypography = AppFonts.defaultStyle.current

/**
 * Builds a fresh AppSpacing around the current paddings on every call.
 */
@Composable
@ReadOnlyComposable
fun appSpacing(): AppSpacing = AppSpacing(AppPaddingsProvider.paddingsLocal.current)

@Composable
@ReadOnlyComposable
fun appCorners(): AppShapes = AppShapes(AppCornersProvider.cornersLocal.current)

/**
 * Combines two locals, border widths and sizes, into one AppDimens.
 */
@Composable
@ReadOnlyComposable
fun appDimens(): AppDimens =
    AppDimens(AppBorderWidthsProvider.borderWidthsLocal.current, AppSizesProvider.sizesLocal.current)

@Composable
@ReadOnlyComposable
fun appDurations(): AppDurations = AppDurations(AppDurationAnimProvider.durationAnimLocal.current)

@Composable
@ReadOnlyComposable
fun appAlphas(): AppAlphas = AppAlphasProvider.alphasLocal.current

@Composable
@ReadOnlyComposable
fun appRatios(): AppRatios = AppRatiosProvider.ratiosLocal.current
