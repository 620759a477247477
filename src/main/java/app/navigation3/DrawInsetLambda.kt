package app.navigation3

import c1.k_2
import l2.c_2

class DrawInsetLambda(private val offset: Float, private val density: c_2) : Function3<Any, Any, Any, Unit> {
    override fun invoke(path: Any, layoutSize: Any, layoutDirection: Any) {
        val gradientSize = (layoutSize as k_2).a
        // The rectangle spans the layout with its width reduced by offset
        val insetRect = cb.c_2.l(k_2.d(gradientSize) - density.T(offset), k_2.b(gradientSize))
        (path as d1.h_2).b(sk.b_2.w(c1.e_2.b, insetRect))
    }
}
