/*
 * Animates flashAnim down to zero over 1000 ms, suspending the caller until that animation
 * finishes.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun flashJob(flashAnim: Animatable<Float, AnimationVector1D>) {
    flashAnim.animateTo(0.0f, tween(1000))
}
