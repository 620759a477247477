package animation

import d1.d2_2
import s.c0_2

data class ScaleParams(
    @JvmField val scale: Float,
    @JvmField val transformOrigin: Long,
    @JvmField val animationSpec: c0_2<Float>
) {

    override fun hashCode(): Int {
        // Scale is multiplied by 31 first, and the animationSpec hash is added last without a
        // multiplier.
        val i = scale.hashCode() * 31
        val e = q4.a0_2.e(transformOrigin, i, 31)
        return animationSpec.hashCode() + e
    }

    override fun toString(): String =
        "Scale(scale=" + scale + ", transformOrigin=" + d2_2.b(transformOrigin) + ", animationSpec=" + animationSpec + ")"
}
