/*
 * When drawAnimation is set, clears pulseAnimation, animates factorAlpha to 2 over one second and
 * then sets pulseAnimation again.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun pulseJob(
    scope: CoroutineScope,
    factorAlpha: Animatable<Float, AnimationVector1D>,
    drawAnimation: MutableState<Boolean>,
    pulseAnimation: MutableState<Boolean>,
    factorOffset: Animatable<Float, AnimationVector1D>,
) {
    if (drawAnimation.value) {
        pulseAnimation.value = false
        // Launched in scope so the factorOffset fade to zero runs alongside the alpha animation
        // instead of before it.
        scope.launch {
            flashJob(factorOffset)
        }
        factorAlpha.animateTo(2.0f, tween(1000))
        pulseAnimation.value = true
    }
}
