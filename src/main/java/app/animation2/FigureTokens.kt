package app.animation2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import app.theme.AppDurations
import app.theme2.AppAlphas
import app.theme2.AppColors
import app.theme2.AppTypography

/** The figure background's tokens, read from the theme groups (AppTheme.colors.figureGradient ...). */

/** Tint of the figures: the premium gradient. */
val AppColors.figureGradient: Brush
    get() = Brush.linearGradient(listOf(pro1, pro2))

/** How long a figure stays hidden; the longest duration, which animations-off keeps too. */
val AppDurations.figureDuration: Long
    get() = extraLarge.toLong()

/** Opacity of the tinted figure layer. */
val AppAlphas.gradientLayer: Float
    get() = small

val AppTypography.figureLetters: TextStyle
    get() = brandHeading

val AppDimens.figureSize: Dp
    get() = imageAnimBackgroundProMax
