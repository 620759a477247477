/*
 * While drawAnimation is set, repeats a cycle: wait wheelRemaining, reset alpha and scale, move
 * position, aim a quarter turn from the current offset, launch that rotation concurrently, then
 * fade alpha in and shrink scale one after the other. When the flag is clear, it records each
 * animation's progress fraction in the rate states.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun sequenceJob(
    factorAlpha: Animatable<Float, AnimationVector1D>,
    factorScale: Animatable<Float, AnimationVector1D>,
    factorOffset: Animatable<Float, AnimationVector1D>,
    drifter: () -> Any?,
    appRandom: Density,
    drawAnimation: MutableState<Boolean>,
    alphaRate: MutableFloatState,
    scaleRate: MutableFloatState,
    offsetDegree: MutableFloatState,
    offsetRate: MutableFloatState,
    wheelRemaining: MutableLongState,
    position: MutableState<Offset>,
    rotationDegrees: MutableFloatState,
    rotated: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // Each rate is (value - start) / (target - start): scale at 0.5 heading from 1 to 0 gives 0.5.
    // A target equal to its start yields 0 instead of a division by zero.
    if (!drawAnimation.value) {
        // Remember how far each animation had got when drawing stopped
        alphaRate.floatValue = if (factorAlpha.targetValue == 0.0f) 0.0f
        else (factorAlpha.value - 0.0f) / (factorAlpha.targetValue - 0.0f)
        scaleRate.floatValue = if (factorScale.targetValue == 1.0f) 0.0f
        else (factorScale.value - 1.0f) / (factorScale.targetValue - 1.0f)
        val startDegree = offsetDegree.floatValue
        offsetRate.floatValue = if (factorOffset.targetValue == startDegree) 0.0f
        else (factorOffset.value - startDegree) / (factorOffset.targetValue - startDegree)
    }
    // The flag is checked only at the top of each cycle, so clearing it lets the running alpha and
    // scale animations finish first.
    while (drawAnimation.value) {
        delay(wheelRemaining.longValue)
        factorAlpha.snapTo(0.0f)
        factorScale.snapTo(1.0f)
        position.value = (drifter() as IntSize).randomOffset(appRandom)
        // The current rotation becomes the new start, so offsetRate's baseline matches where
        // factorOffset actually is.
        offsetDegree.floatValue = factorOffset.value
        rotationDegrees.floatValue = if (Random.nextBoolean()) {
            offsetDegree.floatValue + 90f
        } else {
            offsetDegree.floatValue - 90f
        }
        // Random wait below 2000 ms before the next cycle.
        wheelRemaining.longValue = Random.nextLong(2000L)
        scaleRate.floatValue = 0.0f
        alphaRate.floatValue = 0.0f
        offsetRate.floatValue = 0.0f
        rotated.value = false
        // The rates were just zeroed, so rotateTarget and the alpha and scale tweens below run at
        // full length: 2000, 2000 and 1000 ms.
        scope.launch {
            rotateTarget(
                factorOffset,
                rotationDegrees,
                offsetRate
            )
        }
        factorAlpha.animateTo(
            1.0f,
            tween(
                durationMillis = 2000 - (alphaRate.floatValue * 2000 * 0.75).toInt()
            )
        )
        factorScale.animateTo(
            0.0f,
            tween(
                durationMillis = 1000 - (scaleRate.floatValue * 1000 * 0.75).toInt()
            )
        )
    }
}
