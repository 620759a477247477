/*
 * A one-argument function object that merges four bodies, and owner, index and callback play a
 * different role in each. Kind 0 places a child shifted along one axis by a value clamped to
 * 0..index. Kind 1 splits a delta into a pass through a dispatcher, a pass through the callback
 * and a pass after it, and returns the summed consumption. Kind 2 removes stale entries from a
 * scope's tracked-instance map. Any other kind, which the secondary constructor sets to 3, emits
 * grid items.
 */
package app.compose.ui

import kotlin.jvm.internal.Lambda

class MultiActionLambda(
    @JvmField val owner: Any?,
    @JvmField val index: Int,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : Lambda<Any>(1), (Any?) -> Any {

    constructor(owner: ea.e_2, callback: (Any?) -> Any?, index: Int) : this(owner, index, callback, 3)

    // kind selects which of the merged lambda bodies runs
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val placementScope = p1 as q1.y0_2
                val scrollNode = owner as t.r2_2
                // g() is clamped to 0..index. With c set the offset is scroll minus index,
                // otherwise it is minus scroll. For example, index 100 and scroll 30 give -70 or
                // -30. d moves the child along y, otherwise along x.
                val scroll = scrollNode.b.g().coerceIn(0, index)
                val offset = if (scrollNode.c) scroll - index else -scroll
                val x = if (scrollNode.d) 0 else offset
                val y = if (!scrollNode.d) 0 else offset
                q1.y0_2.h(placementScope, callback as q1.z0_2, x, y)
                return Unit
            }
            1 -> {
                val available = (p1 as c1.e_2).a
                val logic = owner as u.m2_2
                val dispatcher = logic.f.e()
                // When logic.f.e() gives no dispatcher, nothing is taken in this first pass.
                val preConsumed = if (dispatcher != null) {
                    dispatcher.D(index, available)
                } else {
                    c1.e_2.b
                }
                val remaining = c1.e_2.f(available, preConsumed)
                val orientation = logic.b
                val horizontal = u.g1_2.Horizontal
                // Keeps only the component along the scroll axis
                var axisDelta = c1.e_2.a(remaining, 0.0f, 0.0f, if (orientation == horizontal) 1 else 2)
                // With d set, the delta is negated before the callback and the consumed amount is
                // negated back afterwards, so consumed points the same way as the input.
                if (logic.d) {
                    axisDelta = c1.e_2.h(axisDelta, -1.0f)
                }
                val delta = if (logic.b == horizontal) c1.e_2.d(axisDelta) else c1.e_2.e(axisDelta)
                var consumed = logic.d((callback as u.t1_2).a(delta))
                if (logic.d) {
                    consumed = c1.e_2.h(consumed, -1.0f)
                }
                val left = c1.e_2.f(remaining, consumed)
                // What the callback leaves goes to logic.f.b in a final pass. The result sums all
                // three, so (0,5), (0,10) and (0,2) give (0,17).
                val postConsumed = logic.f.b(index, consumed, left)
                val result = c1.e_2.g(c1.e_2.g(preConsumed, consumed), postConsumed)
                return c1.e_2(result)
            }
            2 -> {
                val composition = p1 as l0.r_2
                val scope = owner as l0.a2_2
                // Acts only when the scope's e equals index and callback is still the scope's f
                // map.
                if (scope.e == index) {
                    val trackedInstances = callback as p.t_2<Any?>
                    if (trackedInstances == scope.f && composition is l0.v_2) {
                        // Visits every occupied slot of the map, eight slots per metadata word
                        val metadata = trackedInstances.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // Skips words that the mask test reports as holding no occupied
                                // slot. A slot byte below 128 marks an entry.
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // slotCount is 8 for every group before lastGroup and 7 for
                                    // lastGroup. For example, with lastGroup 2, groups 0 and 1
                                    // scan 8 slots, and group 2 scans 7 and then leaves through
                                    // the break.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        if ((word and 0xffL) < 128L) {
                                            // For example, group 2 and slot 3 address entry 19 of
                                            // b and c.
                                            val slotIndex = (group shl 3) + slot
                                            val instance = trackedInstances.b[slotIndex]
                                            // An entry whose value in c differs from index counts
                                            // as stale. The scope is dropped from composition.i
                                            // under that instance. A derived state that i no
                                            // longer holds at all also leaves k and the scope's g
                                            // set, and g becomes null once it is empty.
                                            val stale = trackedInstances.c[slotIndex] != index
                                            if (stale) {
                                                composition.i.c(instance, scope)
                                                val derivedState = instance as? l0.j0_2<*>
                                                if (derivedState != null) {
                                                    if (!composition.i.b(derivedState)) {
                                                        composition.k.d(derivedState)
                                                    }
                                                    val derivedStates = scope.g
                                                    if (derivedStates != null) {
                                                        derivedStates.i(derivedState)
                                                        if (derivedStates.e == 0) {
                                                            scope.g = null
                                                        }
                                                    }
                                                }
                                            }
                                            if (stale) {
                                                trackedInstances.g(slotIndex)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    if (slotCount != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }
                        // The map is detached from the scope once its last entry is gone.
                        if (trackedInstances.e == 0) {
                            scope.f = null
                        }
                    }
                }
                return Unit
            }
            else -> {
                val gridScope = p1 as y.h0_2
                // Emits one grid entry per item of x9.g_2.a. Its content type comes from c4.a_2,
                // and its content is built by x9.h_2 from the items, style, onClick and index,
                // then wrapped by t0.e_2.
                val items = x9.g_2.a
                val style = owner as ea.e_2
                val onClick = callback as (Any?) -> Any?
                val contentTypeKey = u3.i1_2.u
                val count = items.e()
                val contentType = c4.a_2(11, contentTypeKey, items)
                val content = x9.h_2(items, style, onClick, index)
                val itemContent = t0.e_2(699646206, content, true)
                (gridScope as y.j_2).n(count, null, null, contentType, itemContent)
                return Unit
            }
        }
    }
}
