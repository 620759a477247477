/*
 * Supplies the app's design tokens to composables through composition locals. Colors follow the
 * global themeMode flow, and animation durations follow the highContrast flow. Both flows are
 * top-level, so any code can change them, and ProvideAppTheme recomposes with the new values.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.theme2.AppAlphas
import app.theme2.AppAlphasProvider
import app.theme2.AppBorderWidths
import app.theme2.AppCorners
import app.theme2.AppPaddings
import app.theme2.AppRatios
import app.theme2.AppSizes
import app.theme2.AppBorderWidthsProvider
import app.theme2.AppColors
import app.theme2.AppCornersProvider
import app.theme2.AppDurationAnim
import app.theme2.AppDurationAnimProvider
import app.theme2.AppExtraProvider
import app.theme2.AppFonts
import app.theme2.AppPaddingsProvider
import app.theme2.AppRatiosProvider
import app.theme2.AppSizesProvider
import app.theme2.AppTypography
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Starts false, so the default animation durations apply until it is set.
 */
val highContrast = MutableStateFlow(false)
val themeMode = MutableStateFlow(ThemeMode.DARK)

@Composable
fun ProvideAppTheme(content: @Composable () -> Unit) {
    val themeModeValue = themeMode.collectAsState().value
    val highContrastValue = highContrast.collectAsState().value

    // Recomputed only when the mode changes. The when covers DARK and LIGHT exhaustively, so a new
    // ThemeMode entry must add a branch here.
    val colors = remember(themeModeValue) {
        when (themeModeValue) {
            ThemeMode.DARK -> AppColors.Dark
            ThemeMode.LIGHT -> AppColors.Light
        }
    }
    // true builds a fresh AppDurationAnim; false reuses defaultInstance.
    val animations = remember(highContrastValue) {
        if (highContrastValue) AppDurationAnim() else AppDurationAnim.defaultInstance
    }
    // Keyed on colors, so typography is rebuilt only when the palette changes. It is built from
    // the value of colors.textPrimary converted to Long.
    val fonts = remember(colors) {
        AppTypography(colors.textPrimary.value.toLong())
    }

    CompositionLocalProvider(
        AppExtraProvider.extraLocal provides colors,
        AppFonts.defaultStyle provides fonts,
        AppSizesProvider.sizesLocal provides AppSizes(),
        AppPaddingsProvider.paddingsLocal provides AppPaddings(),
        AppCornersProvider.cornersLocal provides AppCorners(),
        AppDurationAnimProvider.durationAnimLocal provides animations,
        AppRatiosProvider.ratiosLocal provides AppRatios(),
        AppAlphasProvider.alphasLocal provides AppAlphas(),
        AppBorderWidthsProvider.borderWidthsLocal provides AppBorderWidths()
    ) {
        content()
    }
}
