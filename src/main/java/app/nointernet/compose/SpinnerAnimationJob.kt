/*
 * Drives one Animatable angle. The forward flag chooses between an endless spin and a single move
 * back to 0.
 */
package app.nointernet.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

internal class SpinnerAnimationJob(
    private val forward: Boolean,
    private val animation: Animatable<Float, AnimationVector1D>,
    private val speed: Int
) {
    suspend fun run() {
        if (forward) {
            // Spins toward 360 over speed * 2 ms, restarting from the start value each cycle. With
            // speed 500, one turn lasts 1000 ms, and the call only ends when it is cancelled.
            animation.animateTo(
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = speed * 2, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        } else {
            // Moves back to 0 in speed ms, then returns.
            animation.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = speed, easing = LinearEasing)
            )
        }
    }
}
