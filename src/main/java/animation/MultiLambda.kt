/*
 * Packs several unrelated three-argument callbacks into one class, picking one by caseIndex, with
 * arg as the single captured value that each case casts to its own type. invoke sends indexes 0, 1
 * and 5 to measure and indexes 3, 4, 6 and 7 to createModifier, and runs the rest inline. Case 6
 * ties the two together: its result wraps a new MultiLambda with index 5 around an n2_2 holder,
 * and measure later reads that holder's f field.
 */
package animation

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.a2_2
import app.imageresult.n2_2
import h0.i5_2
import l0.r2_2
import l0.s3_2

/**
 * invoke, measure and createModifier each switch on caseIndex. An index that a helper has no case
 * for falls into that helper's else branch, which is how 5 and 7 are handled.
 */
class MultiLambda(@JvmField val arg: Any?, @JvmField val caseIndex: Int) :
    kotlin.jvm.internal.r_2<Any?>(3), gj.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Any index outside 0 to 9, such as 10 or -1, reaches the else branch, which expects o as
     * rh.a_2 and arg as u3.s0_2.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? = when (caseIndex) {
        0 -> measure(o as q1.n0_2, o1 as q1.k0_2, (o2 as l2.b_2).a)
        1 -> measure(o as q1.n0_2, o1 as q1.k0_2, (o2 as l2.b_2).a)
        2 -> {
            val composer = o1 as l0.l_2
            val composerImpl = composer as l0.p_2
            // Every branch in this class closes each b0 call with a later s(false), nested in
            // order, and a new early exit between them would break that pairing. Case 2 just
            // returns arg as s.c0_2.
            composerImpl.b0(438406499)
            val spec = arg as s.c0_2
            composerImpl.s(false)
            spec
        }

        3 -> createModifier(o as x0.p_2, o1 as l0.l_2)
        4 -> createModifier(o as x0.p_2, o1 as l0.l_2)
        5 -> measure(o as q1.n0_2, o1 as q1.k0_2, (o2 as l2.b_2).a)
        6 -> createModifier(o as x0.p_2, o1 as l0.l_2)
        7 -> createModifier(o as x0.p_2, o1 as l0.l_2)
        8 -> {
            val updater = (o as r2_2).a
            val composer = o1 as l0.l_2
            val hash = (composer as l0.p_2).P
            val materialized = cb.x_2.Y(composer, arg as x0.p_2)
            updater as l0.p_2
            updater.b0(509942095)
            sk.b_2.P0(updater, materialized, s1.f_2.c)
            val hashSetter = s1.f_2.i
            // q4.a0_2.u runs only when updater.O is true or Q differs from the composer's P value,
            // so an unchanged hash skips it.
            if (updater.O || updater.Q() != hash) {
                q4.a0_2.u(hash, updater, hash, hashSetter)
            }
            updater.s(false)
            ui.g0_2.a
        }

        9 -> {
            val composer = o1 as l0.l_2
            // For the skip test below: changed = 16 gives 16 and 0x51 = 16, which skips if H() is
            // true. changed = 17 gives 17, which fails the test, so the text is drawn.
            val changed = (o2 as Number).toInt()
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x51) == 16 && (composer as l0.p_2).H()) {
                composer.V()
                ui.g0_2.a
            } else {
                val textStyle = sk.b_2.m0(composer).b
                val color = sk.b_2.d0(composer).k
                i5_2.b(arg as String, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
                ui.g0_2.a
            }
        }

        else -> {
            val scope = o as rh.a_2
            val composer = o1 as l0.l_2
            val changed = (o2 as Number).toInt()
            // When (changed and 0xe) is 0, 4 or 2 is first ORed in, depending on g(scope). For
            // example, changed = 16 with g false gives 18, and 18 and 0x5b = 18, so it skips if
            // H() is true. changed = 0 yields 2 or 4 and never skips.
            if (((if ((changed and 0xe) == 0) changed or (if ((composer as l0.p_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18 && (composer as l0.p_2).H()) {
                composer.V()
                ui.g0_2.a
            } else {
                val navController = arg as u3.s0_2
                val firstDependency = va.b_2(navController)
                val builder = scope as rh.b_2
                builder.c(kotlin.jvm.internal.i0_2.a(b6.a_2::class.java), firstDependency)
                val secondDependency = va.c_2(navController, 0)
                builder.c(kotlin.jvm.internal.i0_2.a(b6.b_2::class.java), secondDependency)
                ui.g0_2.a
            }
        }
    }

    /**
     * Only 0 and 1 have their own cases, and every other index, in practice 5, takes the else
     * branch. Each case calls D with constraints and returns scope.M from the placeable's b and c.
     */
    fun measure(scope: q1.n0_2, measurable: q1.k0_2, constraints: Long): q1.m0_2 {
        val emptyMap = vi.y_2.b
        val captured = arg
        return when (caseIndex) {
            0 -> {
                val placeable = measurable.D(constraints)
                n0Layout(scope, placeable, emptyMap, r.t_2(1, placeable, captured as r.i0_2))
            }

            1 -> {
                val placeable = measurable.D(constraints)
                a.a_2.r(captured)
                if (scope.S()) {
                    val width = placeable.b
                    throw NullPointerException()
                }
                scope.M(placeable.b, placeable.c, emptyMap, r.y_2(placeable, 0))
            }

            else -> {
                val companion = x0.p_2.Companion
                val fillElement: FillElement = androidx.compose.foundation.layout.c_2.a
                androidx.compose.foundation.layout.c_2.a(companion, Float.NaN, Float.NaN)
                val size = (captured as n2_2).f
                // Sizes come from the f field of the n2_2 in arg, which case 6 of createModifier
                // sets. The upper 32 bits give the width input, so f = (120 shl 32) or 40 gives
                // 120, and l2.r_2.b(f) gives the height input. Each passes through q.h0 with
                // bounds read from the incoming constraints.
                val placeable = measurable.D(l2.b_2.a(constraints, kotlin.jvm.internal.q.h0((size shr 32).toInt(), l2.b_2.j(constraints), l2.b_2.h(constraints)), 0, kotlin.jvm.internal.q.h0(l2.r_2.b(size), l2.b_2.i(constraints), l2.b_2.g(constraints)), 0, 10))
                scope.M(placeable.b, placeable.c, emptyMap, r.y_2(placeable, 9))
            }
        }
    }

    private fun n0Layout(scope: q1.n0_2, placeable: q1.z0_2, emptyMap: vi.y_2, placement: r.t_2): q1.m0_2 =
        scope.M(placeable.b, placeable.c, emptyMap, placement)

    /**
     * 3, 4 and 6 have their own cases, and every other index, in practice 7, takes the else
     * branch, the only one that builds on the incoming modifier.
     */
    fun createModifier(modifier: x0.p_2, composer: l0.l_2): x0.p_2 = when (caseIndex) {
        3 -> {
            val composerImpl = composer as l0.p_2
            composerImpl.b0(-1608161351)
            val callback = arg as gj.c_2
            composerImpl.b0(1157296644)
            val changed = composerImpl.g(callback)
            var cached = composerImpl.Q()
            // A new x.x_2 is made only when g reports a changed callback or Q returns the l0.k_2.b
            // marker; otherwise the earlier value is reused. Case 4 does the same with x.k0_2.
            if (changed || cached === l0.k_2.b) {
                cached = x.x_2(callback)
                composerImpl.n0(cached)
            }
            composerImpl.s(false)
            val result = cached as x.x_2
            composerImpl.s(false)
            result
        }

        4 -> {
            val composerImpl = composer as l0.p_2
            composerImpl.b0(-1415685722)
            val state = arg as x.n1_2
            composerImpl.b0(1157296644)
            val changed = composerImpl.g(state)
            var cached = composerImpl.Q()
            if (changed || cached === l0.k_2.b) {
                cached = x.k0_2(state)
                composerImpl.n0(cached)
            }
            composerImpl.s(false)
            val result = cached as x.k0_2
            composerImpl.s(false)
            result
        }

        6 -> {
            val composerImpl = composer as l0.p_2
            composerImpl.b0(1582736677)
            val density = composerImpl.l(a2_2.e) as l2.c_2
            val fontResolver = composerImpl.l(a2_2.h) as d2.t_2
            val layoutDirection = composerImpl.l(a2_2.k) as l2.s_2
            val style = arg as y1.f0_2
            composerImpl.b0(511388516)
            // Kotlin's or on Booleans does not short-circuit, so g runs for both keys every time.
            val styleChanged = composerImpl.g(style) or composerImpl.g(layoutDirection)
            var cachedStyle = composerImpl.Q()
            if (styleChanged || cachedStyle === l0.k_2.b) {
                cachedStyle = db.a_2.b1(style, layoutDirection)
                composerImpl.n0(cachedStyle)
            }
            composerImpl.s(false)
            val resolvedStyle = cachedStyle as y1.f0_2
            composerImpl.b0(511388516)
            val fontChanged = composerImpl.g(fontResolver) or composerImpl.g(resolvedStyle)
            var cachedFont = composerImpl.Q()
            if (fontChanged || cachedFont === l0.k_2.b) {
                val spanStyle = resolvedStyle.a
                val family = spanStyle.f
                var weight = spanStyle.c
                // A null weight falls back to d2.l0_2.h, a null font style to 0 and a null
                // synthesis to 1 before all four go to b on the resolver.
                if (weight == null) {
                    weight = d2.l0_2.h
                }
                val styleSpan = resolvedStyle.a
                val fontStyle = styleSpan.d
                val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                val synthesis = styleSpan.e
                val synthesisValue = if (synthesis != null) synthesis.a else 1
                cachedFont = (fontResolver as d2.v_2).b(family, weight, fontStyleValue, synthesisValue)
                composerImpl.n0(cachedFont)
            }
            composerImpl.s(false)
            val fontState = cachedFont as s3_2
            composerImpl.b0(-492369756)
            var cachedSize = composerImpl.Q()
            if (cachedSize === l0.k_2.b) {
                cachedSize = n2_2(layoutDirection, density, fontResolver, style, fontState.value)
                composerImpl.n0(cachedSize)
            }
            composerImpl.s(false)
            val sizeCache = cachedSize as n2_2
            val fontValue = fontState.value
            // Recompute the cached size only when one of its inputs changed
            if (layoutDirection !== sizeCache.a || density != sizeCache.b || fontResolver != sizeCache.c
                || resolvedStyle != sizeCache.d || fontValue != sizeCache.e) {
                sizeCache.a = layoutDirection
                sizeCache.b = density
                sizeCache.c = fontResolver
                sizeCache.d = resolvedStyle
                sizeCache.e = fontValue
                // This f is what measure reads in case 5. layoutDirection is compared by identity
                // and the other four fields with equals, while the holder itself is created once
                // with no key.
                sizeCache.f = e0.a2_2.a(resolvedStyle, density, fontResolver, e0.a2_2.a, 1)
            }
            // Index 5 routes measurement of this modifier to measure's else branch, which reads
            // sizeCache.f each time.
            val result = androidx.compose.ui.layout.a_2.f(x0.p_2.Companion, MultiLambda(sizeCache, 5))
            composerImpl.s(false)
            result
        }

        else -> {
            val composerImpl = composer as l0.p_2
            composerImpl.b0(1980580247)
            val density = composerImpl.l(a2_2.e) as l2.c_2
            composerImpl.b0(-492369756)
            var cachedState = composerImpl.Q()
            if (cachedState === l0.k_2.b) {
                cachedState = db.a_2.P0(l2.r_2(0L))
                composerImpl.n0(cachedState)
            }
            composerImpl.s(false)
            val sizeState = cachedState as l0.h1_2
            // placedCallback is built fresh on each call, while the g0.x0_2 callback is rebuilt
            // only when sizeState or density changes. sizeState starts at l2.r_2(0L), has no key
            // and is kept.
            val placedCallback = t.r0_2(5, arg as g0.t0_2, sizeState)
            composerImpl.b0(-233457119)
            val changed = composerImpl.g(sizeState) or composerImpl.g(density)
            var cachedCallback = composerImpl.Q()
            if (changed || cachedCallback === l0.k_2.b) {
                cachedCallback = g0.x0_2(density, sizeState, 1)
                composerImpl.n0(cachedCallback)
            }
            val sizeCallback = cachedCallback as gj.c_2
            composerImpl.s(false)
            val spec = g0.k0_2.a
            val result = cb.x_2.r(modifier, t.j1_2(2, placedCallback, sizeCallback))
            composerImpl.s(false)
            result
        }
    }
}
