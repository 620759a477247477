/*
 * Builds click-handling modifiers and a composable slot for an animated-visibility scope.
 * visibilityAnimation keeps a remembered enabled flag, so the supplied handler runs at most once
 * while the modifier stays in composition. surfaceDivider returns a lambda to run inside an
 * AnimatedVisibilityScope that lays out a clickable box holding a top-centered surface-colored box
 * and an end-aligned element.
 */
package app.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.m
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import common.colors
import common.dimensions
import common.sizes
import extensions.clickableArea
import extensions.clickableSingle
import kotlin.jvm.internal.q

fun visibilityAnimation(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.composed {
    // Remembered across recompositions, so once set to false it stays false until this modifier
    // leaves composition.
    val enabled = remember { mutableStateOf(true) }
    // Reading the state here makes the write in onClickOnce trigger recomposition, which then
    // passes false to clickableSingle.
    val isEnabled = enabled.value
    // Disables further clicks before forwarding the first one
    val onClickOnce = remember(enabled, onClick) {
        {
            enabled.value = false
            onClick()
        }
    }
    Modifier.clickableSingle(onClickOnce, isEnabled)
}

fun surfaceDivider(onClick: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .m(dimensions().handleOffset + sizes().iconSize)
            .clickableArea(onClick, true)
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .d()
                .e(sizes().lineHeight)
                .background(colors().surface)
        )
        // Start corners rounded at 50 percent and end corners square, so the background forms a
        // half-pill open toward the end edge.
        q.m(
            Modifier
                .align(Alignment.CenterEnd)
                .background(
                    colors().surface,
                    RoundedCornerShape(
                        topStartPercent = 50,
                        topEndPercent = 0,
                        bottomEndPercent = 0,
                        bottomStartPercent = 50,
                    )
                )
                .padding(end = dimensions().endPadding),
            sizes().iconSize,
            colors().icon,
        )
    }
}
