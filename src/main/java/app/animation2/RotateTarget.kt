/*
 * Turns rotation toward rotationTarget, shortening the two-second tween by up to 75% as
 * rotationRate grows.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

internal suspend fun rotateTarget(
    rotation: Animatable<Float, AnimationVector1D>,
    rotationTarget: MutableFloatState,
    rotationRate: MutableFloatState,
) {
    // Rate 0 gives 2000 ms, rate 1 gives 500 ms, and rate 0.5 gives 1250 ms.
    val duration = 2000 - (2000 * rotationRate.floatValue * 0.75).toInt()
    rotation.animateTo(
        rotationTarget.floatValue,
        animationSpec = tween(durationMillis = duration)
    )
}
