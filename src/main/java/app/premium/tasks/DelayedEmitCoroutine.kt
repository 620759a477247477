package app.premium.tasks

import app.prem.billing.PremState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

// Without the flag the value animates straight to endValue; otherwise it waits, then animates to startValue with a repeated spec.
suspend fun delayedEmitCoroutine(
    config: PremState,
    delayMillis: Long,
    collector: Animatable<Float, AnimationVector1D>,
    startValue: Float,
    bufferSize: Int,
    endValue: Float,
) {
    if (!config.isAnimEnabled) {
        val state = tween<Float>(durationMillis = bufferSize)
        collector.animateTo(endValue, state)
        // Returning here skips the delay, so a disabled config emits endValue immediately.
        return
    }
    delay(delayMillis)
    val state = infiniteRepeatable(tween<Float>(durationMillis = bufferSize, easing = LinearEasing), RepeatMode.Reverse)
    collector.animateTo(startValue, state)
}
