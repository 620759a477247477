package app.animation

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.a
import common.drawValues

// Applies the theme's draw value for the dark or the light variant
fun Modifier.themedDrawModifier(dark: Boolean): Modifier = composed {
    // Built inside composed so drawValues() is read during composition, not at creation.
    Modifier.a(
        when {
            dark -> drawValues().dark
            else -> drawValues().light
        }
    )
}
