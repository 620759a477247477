package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import ui.appColors

/**
 * The app theme's colours (appColors()) as the material3 colour scheme, so that the material3 widgets
 * (text fields, text buttons, sliders, dialogs) draw their text and accents readably in both themes.
 * Accents that show as text or lines on the background take the text colour.
 */
@Composable
fun AppMaterialTheme(content: @Composable () -> Unit) {
    val c = appColors()
    val base = if (c.background.luminance() < 0.5f) darkColorScheme() else lightColorScheme()
    val scheme = base.copy(
        primary = c.textPrimary, onPrimary = c.background,
        secondary = c.secondary, onSecondary = c.textTertiary1,
        background = c.background, onBackground = c.textPrimary,
        surface = c.background, onSurface = c.textPrimary,
        surfaceVariant = c.tertiary1, onSurfaceVariant = c.textSecondary,
        surfaceContainer = c.tertiary1, surfaceContainerHigh = c.tertiary1, surfaceContainerHighest = c.tertiary1,
        surfaceContainerLow = c.tertiary1, surfaceContainerLowest = c.background,
        outline = c.textSecondary, outlineVariant = c.tertiary2,
        error = c.error,
    )
    MaterialTheme(colorScheme = scheme, content = content)
}
