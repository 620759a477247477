/*
 * Wraps a y3.c_2 service, running each supported call as async work in a new CoroutineScope on
 * rj.m0_2.a and handing the resulting Deferred to q.S.
 */
package measurement

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MeasurementManagerImpl(service: y3.c_2) : MeasurementManager2() {
    /**
     * Stored as y3.e_2, so y3.c_2 must be a subtype of it.
     */
    val service: y3.e_2 = service

    fun getMeasurementApiStatus(): gg.a_2<Int> {
        // Each call builds its own scope, so the work is not tied to any lifecycle and is not
        // cancelled with one.
        return kotlin.jvm.internal.q.S(CoroutineScope(rj.m0_2.a).async { service.a() })
    }

    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): gg.a_2<Unit> {
        return kotlin.jvm.internal.q.S(CoroutineScope(rj.m0_2.a).async { service.b(attributionSource, inputEvent) })
    }

    fun registerTrigger(trigger: Uri): gg.a_2<Unit> {
        return kotlin.jvm.internal.q.S(CoroutineScope(rj.m0_2.a).async { service.c(trigger) })
    }

    fun deleteRegistrations(deletionRequest: y3.b_2): gg.a_2<Unit> {
        throw NullPointerException()
    }

    fun registerWebSource(request: y3.f_2): gg.a_2<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: y3.g_2): gg.a_2<Unit> {
        throw NullPointerException()
    }
}
