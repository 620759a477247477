/*
 * Z fetches a controller through an EventLambda of kind 0 and, only when refreshOnUpdate is set,
 * calls c() on the old one, b() on the new one, and keeps it.
 */
package app.compose.ui

import kotlin.jvm.internal.Ref

class ControllerHolderNode : x0.o_2(), s1.h_2, s1.h1_2 {
    @JvmField
    var controller: z.z_2? = null

    @JvmField
    var refreshOnUpdate = false

    override fun Z() {
        val ref = Ref.ObjectRef<Any?>()
        rj.d0_2.r0(this, EventLambda(0, ref, this))
        val container = ref.element as z.z_2?
        if (refreshOnUpdate) {
            controller?.c()
            container?.b()
            controller = container
        }
    }

    override fun onReset() {
        controller?.c()
        controller = null
    }
}
