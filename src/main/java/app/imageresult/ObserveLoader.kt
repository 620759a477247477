/*
 * Ignores scope; passes pointerScope and a new PointerEventsBlock for observer to p_2.l.
 */
package app.imageresult

class ObserveLoader(val pointerScope: n1.a0_2, val observer: PointerObserver) : suspend (rj.c0_2) -> Unit {
   override suspend fun invoke(scope: rj.c0_2) {
      kotlin.jvm.internal.p_2.l(pointerScope, PointerEventsBlock(observer, null))
   }
}
