/*
 * Holds a scale factor, a packed transform origin and a float animation spec as a data class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package animation

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.animation.core.FiniteAnimationSpec

data class ScaleParams(
    @JvmField val scale: Float,
    @JvmField val transformOrigin: Long,
    @JvmField val animationSpec: FiniteAnimationSpec<Float>
) {

    /**
     * Folds the field hashes with 31: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        val i = scale.hashCode() * 31
        val e = (transformOrigin.hashCode() + i) * 31
        return animationSpec.hashCode() + e
    }

    override fun toString(): String =
        "Scale(scale=" + scale + ", transformOrigin=" + TransformOrigin(transformOrigin) + ", animationSpec=" + animationSpec + ")"
}
