package common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ui.appDurations

/**
 * The colour, animated towards each new target over the theme's fast duration (or switched at
 * once when instant is true).
 */
@Composable
fun animatedColor(color: Color, instant: Boolean): Color {
    val duration = appDurations().fast
    return animateColorAsState(
        targetValue = color,
        animationSpec = if (instant) snap() else tween(duration),
        label = "animatedColor",
    ).value
}

/** The size, animated towards each new target over the theme's fast duration. */
@Composable
fun animatedDp(value: Dp): Dp {
    val duration = appDurations().fast
    return animateDpAsState(targetValue = value, animationSpec = tween(duration), label = "animatedDp").value
}

/** Fades its content in and out with [visible], over the theme's fast duration. */
@Composable
fun AnimatedVisibilityBox(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    val duration = appDurations().fast
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(duration)),
        exit = fadeOut(tween(duration)),
        content = content,
    )
}
