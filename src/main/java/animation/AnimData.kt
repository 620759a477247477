/*
 * Bundles an IntSize Animatable with a mutable start size that is reported when an animation
 * finishes.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntSize

data class AnimData(
    val anim: Animatable<IntSize, AnimationVector2D>,
    var startSize: IntSize
)
