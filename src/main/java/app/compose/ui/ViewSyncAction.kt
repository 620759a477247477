package app.compose.ui

import android.view.View

import kotlin.jvm.internal.Lambda

import app.compose.ui.o1_2

/**
 * Variant 0 returns the node's offset; otherwise refreshes the node's view and density, recreating
 * its state when either changed, and then updates it.
 */
class ViewSyncAction(@JvmField val node: o1_2, @JvmField val variant: Int) : Lambda<Any?>(0), gj.a_2 {
    override fun invoke(): Any? = when (variant) {
        0 -> {
            val offset = node.q
            c1.e_2(offset)
        }

        else -> {
            // The fields are overwritten before the check, so s0 sees the new view and density.
            // State is recreated when o is null or either value differs by equals, and t0 runs
            // every time.
            val previousView = node.m
            val view = rj.d0_2.U(node, androidx.compose.ui.platform.g1_2.f) as View?
            node.m = view
            val previousDensity = node.n
            val density = rj.d0_2.U(node, androidx.compose.ui.platform.a2_2.e) as l2.c_2?
            node.n = density
            if (node.o == null || view != previousView || density != previousDensity) {
                node.s0()
            }
            node.t0()
            ui.g0_2.a
        }
    }
}
