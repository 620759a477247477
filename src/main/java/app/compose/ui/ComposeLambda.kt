/*
 * Bundles many unrelated three-argument callbacks into one class whose integer variant picks the
 * body: measure passes that shrink or grow a child by a padding, intrinsic-size lookups,
 * transition specs chosen per segment, remembered modifiers, wrappers that forward to a content
 * lambda, and two screen contents. Calls enter through invoke, which casts the three untyped
 * arguments to the types each helper expects and routes on variant. Each helper then branches on
 * variant again, so a helper reached with a variant it does not list runs its else branch.
 * Arguments of the wrong type for a variant fail at those casts with a ClassCastException.
 */
package app.compose.ui

import com.lanvivan.artiflow.R

import h0.i5_2
import h0.m4_2
import h0.o4_2
import h0.y4_2

import app.ads2.v4_2

import kotlin.jvm.internal.Lambda

import app.compose.ui.i0_2
import app.compose.ui.k_2

/**
 * Composable, modifier and layout lambdas sharing one class; [variant] selects which body runs.
 */
class ComposeLambda(@JvmField val variant: Int) : Lambda<Any?>(3), gj.f_2 {

    /**
     * Every branch calls the same a_2.f with the measurables, a pair of r.m_2 fields, the two ints
     * and two trailing ints, and only the field pair and trailing ints change. Variants 2 to 5
     * pass 1 as the first trailing int and 6 to 9 pass 2, while the second alternates 2, 1, 2, 1.
     * Variant 9 reaches the else branch, as does any value not listed.
     */
    fun intrinsicSize(available: Int, spacing: Int, measurables: List<*>): Int? = when (variant) {
        2 -> androidx.compose.foundation.layout.a_2.f(measurables, r.m_2.j, r.m_2.k, available, spacing, 1, 2)
        3 -> androidx.compose.foundation.layout.a_2.f(measurables, r.m_2.l, r.m_2.m, available, spacing, 1, 1)
        4 -> androidx.compose.foundation.layout.a_2.f(measurables, r.m_2.n, r.m_2.o, available, spacing, 1, 2)
        5 -> androidx.compose.foundation.layout.a_2.f(measurables, r.m_2.p, r.m_2.q, available, spacing, 1, 1)
        6 -> androidx.compose.foundation.layout.a_2.f(measurables, r.m_2.r_3, r.m_2.s_3, available, spacing, 2, 2)
        7 -> androidx.compose.foundation.layout.a_2.f(measurables, r.m_2.t, r.m_2.u_3, available, spacing, 2, 1)
        8 -> androidx.compose.foundation.layout.a_2.f(measurables, r.m_2.v, r.m_2.w, available, spacing, 2, 2)
        else -> androidx.compose.foundation.layout.a_2.f(measurables, r.m_2.x, r.m_2.y, available, spacing, 2, 1)
    }

    /**
     * Each branch calls b0 with its own key and s(false) before returning, so the spec is built
     * between that pair. Variant 24 takes the first branch, and variant 25 or any other value
     * takes the second.
     */
    fun transitionSpec(segment: s.m1_2, composer: l0.l_2): s.c0_2 = when (variant) {
        24 -> {
            val composerImpl = composer as l0.p_2
            composerImpl.b0(-2065494304)
            // When segment.b(false, true) is true, the first argument to y0 is 30, otherwise 75;
            // the other arguments stay 0, null and 6 either way.
            val spec: s.v1_2 = if (segment.b(false, true)) v4_2.y0(30, 0, null, 6) else v4_2.y0(75, 0, null, 6)
            composerImpl.s(false)
            spec
        }

        else -> {
            val composerImpl = composer as l0.p_2
            composerImpl.b0(-800950068)
            // Here the two cases differ in more than one argument: a true result passes 120, 0,
            // s.b0_2.b and 2, and a false one passes 1, 74, null and 4.
            val spec: s.v1_2 = if (segment.b(false, true)) v4_2.y0(120, 0, s.b0_2.b, 2) else v4_2.y0(1, 74, null, 4)
            composerImpl.s(false)
            spec
        }
    }

    /**
     * Variants 10, 11 and 12 build an x.k0_2 from one field of the holder returned by x.o1_2.c and
     * return it without using the incoming modifier. Variant 13 or any other value chains a draw
     * modifier onto modifier with then. In every branch each of the two b0 calls is matched by a
     * later s(false), and edits must keep that pairing.
     */
    fun composedModifier(modifier: x0.p_2, composer: l0.l_2): x0.p_2 {
        // The sentinel is compared by identity with what Q() returns. When they match, or when the
        // change check reports true, a new value is built and stored with n0; otherwise the stored
        // one is reused.
        val empty = l0.k_2.b
        return when (variant) {
            10 -> {
                val composerImpl = composer as l0.p_2
                composerImpl.b0(359872873)
                val holder = x.o1_2.c(composerImpl)
                composerImpl.b0(1157296644)
                val changed = composerImpl.g(holder)
                var cached = composerImpl.Q()
                // Reuse the remembered modifier unless the insets holder changed.
                if (changed || cached === empty) {
                    // Variant 10 reads field c of the holder.
                    cached = x.k0_2(holder.c)
                    composerImpl.n0(cached)
                }
                composerImpl.s(false)
                val insetsModifier = cached as x.k0_2
                composerImpl.s(false)
                insetsModifier
            }

            11 -> {
                val composerImpl = composer as l0.p_2
                composerImpl.b0(359872873)
                val holder = x.o1_2.c(composerImpl)
                composerImpl.b0(1157296644)
                val changed = composerImpl.g(holder)
                var cached = composerImpl.Q()
                if (changed || cached === empty) {
                    // Same as variant 10 except that field f of the holder is used.
                    cached = x.k0_2(holder.f)
                    composerImpl.n0(cached)
                }
                composerImpl.s(false)
                val insetsModifier = cached as x.k0_2
                composerImpl.s(false)
                insetsModifier
            }

            12 -> {
                val composerImpl = composer as l0.p_2
                composerImpl.b0(359872873)
                val holder = x.o1_2.c(composerImpl)
                composerImpl.b0(1157296644)
                val changed = composerImpl.g(holder)
                var cached = composerImpl.Q()
                if (changed || cached === empty) {
                    // Same as variant 10 except that field g of the holder is used.
                    cached = x.k0_2(holder.g)
                    composerImpl.n0(cached)
                }
                composerImpl.s(false)
                val insetsModifier = cached as x.k0_2
                composerImpl.s(false)
                insetsModifier
            }

            else -> {
                val composerImpl = composer as l0.p_2
                composerImpl.b0(-2126899193)
                // The color is field a of the g0.z0_2 value that l returns for g0.a1_2.a, so the
                // cached draw object follows that value.
                val color = (composerImpl.l(g0.a1_2.a) as g0.z0_2).a
                val companion = x0.p_2.Companion
                composerImpl.b0(2068318685)
                // This cache is keyed on color through f rather than g, and e0.c_2 is rebuilt with
                // 0 only when that check reports true or nothing is stored yet.
                val changed = composerImpl.f(color)
                var cached = composerImpl.Q()
                if (changed || cached === empty) {
                    cached = e0.c_2(color, 0)
                    composerImpl.n0(cached)
                }
                val draw = cached as gj.c_2
                composerImpl.s(false)
                // Unlike variants 10 to 12, the result keeps the incoming modifier and appends the
                // draw element built on a fresh companion.
                val result = modifier.then(androidx.compose.ui.draw.a_2.e(companion, draw))
                composerImpl.s(false)
                result
            }
        }
    }

    /**
     * All five branches are identical, so the variant does not change behavior here. The first
     * parameter's bits are 0xe of changed; when they are 0 they are filled with 4 if i(content)
     * reports true, else 2. Then the 0x5b bits are compared with 18. For example, changed 16 with
     * a false check gives dirty 18, and if H() also returns true then V() is called and content is
     * not run. Changed 0 gives dirty 2 or 4, which never matches, so content runs.
     */
    fun passthroughContent(content: gj.e_2, composer: l0.l_2, changed: Int) {
        var dirty = changed
        when (variant) {
            14 -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as l0.p_2).i(content)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                        return
                    }
                }
                // Only the first parameter's bits are forwarded, so content sees 2, 4 or whatever
                // the caller already put in 0xe.
                content.invoke(composer, dirty and 0xe)
            }

            15 -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as l0.p_2).i(content)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                        return
                    }
                }
                content.invoke(composer, dirty and 0xe)
            }

            16 -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as l0.p_2).i(content)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                        return
                    }
                }
                content.invoke(composer, dirty and 0xe)
            }

            17 -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as l0.p_2).i(content)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                        return
                    }
                }
                content.invoke(composer, dirty and 0xe)
            }

            else -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as l0.p_2).i(content)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                        return
                    }
                }
                content.invoke(composer, dirty and 0xe)
            }
        }
    }

    /**
     * Follows the same dirty-bit rule as passthroughContent but checks item with g instead of i.
     * Both branches are identical and end in cb.c_2.m with two nulls, the 0xe bits and trailing 6.
     */
    fun hostItemContent(item: o4_2, composer: l0.l_2, changed: Int) {
        var dirty = changed
        when (variant) {
            21 -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as l0.p_2).g(item)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                        return
                    }
                }
                cb.c_2.m(item, null, null, composer, dirty and 0xe, 6)
            }

            else -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as l0.p_2).g(item)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                        return
                    }
                }
                cb.c_2.m(item, null, null, composer, dirty and 0xe, 6)
            }
        }
    }

    /**
     * Variant 28 emits a layout node with a measure policy from x.u_2.a and a fixed sequence of
     * children. Variant 29 or any other value makes only one call, to q.D, with the k color field
     * of sk.b_2.d0.
     */
    fun hidingContent(scope: r.f0_2, composer: l0.l_2) {
        when (variant) {
            28 -> {
                val companion = x0.p_2.Companion
                // The fourth float is twice the j field read from sk.b_2.l0 and is applied to the
                // modifier from c_2.d; the other three floats are 0.
                val columnModifier = androidx.compose.foundation.layout.a_2.u(
                    androidx.compose.foundation.layout.c_2.d(companion),
                    0.0f, 0.0f, 0.0f, sk.b_2.l0(composer).j * 2.0f, 7,
                )
                val horizontalAlignment = x0.b_2.m
                val composerImpl = composer as l0.p_2
                composerImpl.b0(-483455358)
                val measurePolicy = x.u_2.a(x.j_2.c, horizontalAlignment, composerImpl)
                composerImpl.b0(-1323940314)
                // The key hash P and the local map are read before the node is emitted so they can
                // be written into it right after.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeConstructor = s1.f_2.b
                val content = androidx.compose.ui.layout.a_2.h(columnModifier)
                // Emission continues only when a_5 is an l0.d_2; otherwise C() runs and a
                // NullPointerException is thrown.
                if (composerImpl.a_5 !is l0.d_2) {
                    kotlin.jvm.internal.p_2.C()
                    throw NullPointerException()
                }
                composerImpl.e0()
                // When O is true, a node is created through n with nodeConstructor; otherwise q0
                // is called instead.
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                // The measure policy and local map are always written with P0, while the key hash
                // below is written only when O is true or Q() differs from it.
                sk.b_2.P0(composerImpl, measurePolicy, s1.f_2.f)
                sk.b_2.P0(composerImpl, localMap, s1.f_2.e)
                val setCompositeKeyHash = s1.f_2.i
                if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                    q4.a0_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // The content from a_2.h for columnModifier runs once the node is set up. The
                // children follow in order: q.L, an a_2.d call built from the g field of
                // sk.b_2.j0, the title, one built from e, the subtitle, another built from g, and
                // q.p.
                content.invoke(l0.r2_2(composerImpl), composerImpl, 0)
                composerImpl.b0(2058660585)
                kotlin.jvm.internal.q.L(null, sk.b_2.l0(composerImpl).p, 0L, composerImpl, 0, 5)
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.c_2.e(companion, sk.b_2.j0(composerImpl).g),
                    composerImpl,
                )
                // The title and subtitle both read style g from sk.b_2.m0 and pass k2.w_2(3). Only
                // the subtitle also passes a modifier built from the h field of sk.b_2.j0 and the
                // i color of sk.b_2.d0.
                val title = db.a_2.h1(R.string.no_images_generated_yet, composerImpl)
                val titleStyle = sk.b_2.m0(composerImpl).g
                i5_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, k2.w_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                    composerImpl, 0, 0, 65022,
                )
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.c_2.e(companion, sk.b_2.j0(composerImpl).e),
                    composerImpl,
                )
                val subtitleModifier = androidx.compose.foundation.layout.a_2.s(companion, sk.b_2.j0(composerImpl).h, 0.0f, 2)
                val subtitle = db.a_2.h1(R.string.start_creating_your_first_image, composerImpl)
                val subtitleStyle = sk.b_2.m0(composerImpl).g
                i5_2.b(
                    subtitle, subtitleModifier, sk.b_2.d0(composerImpl).i, 0L, null, null, null, 0L, null, k2.w_2(3),
                    0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0, 0, 65016,
                )
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.c_2.e(companion, sk.b_2.j0(composerImpl).g),
                    composerImpl,
                )
                kotlin.jvm.internal.q.p(null, 0.0f, 0L, composerImpl, 0, 7)
                q4.a0_2.z(composerImpl, false, true, false, false)
            }

            else -> kotlin.jvm.internal.q.D(null, 0.0f, sk.b_2.d0(composer).k, composer, 0, 3)
        }
    }

    /**
     * Returns whatever the selected helper returns: a q1.m0_2 for variants 0, 1 and 26, an Int?
     * for 2 to 9, an x0.p_2 for 10 to 13, and an s.c0_2 for 24 and 25. The remaining variants
     * return ui.g0_2.a, including 27, which does nothing else.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = ui.g0_2.a
        return when (variant) {
            0 -> measure(p1 as q1.n0_2, p2 as q1.k0_2, (p3 as l2.b_2).a)
            1 -> measure(p1 as q1.n0_2, p2 as q1.k0_2, (p3 as l2.b_2).a)
            2 -> {
                // p2 and p3 become available and spacing while p1 becomes the last parameter, so
                // the argument order differs from the order intrinsicSize declares.
                val measurables = p1 as List<*>
                intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), measurables)
            }

            3 -> {
                val measurables = p1 as List<*>
                intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), measurables)
            }

            4 -> {
                val measurables = p1 as List<*>
                intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), measurables)
            }

            5 -> {
                val measurables = p1 as List<*>
                intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), measurables)
            }

            6 -> {
                val measurables = p1 as List<*>
                intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), measurables)
            }

            7 -> {
                val measurables = p1 as List<*>
                intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), measurables)
            }

            8 -> {
                val measurables = p1 as List<*>
                intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), measurables)
            }

            9 -> {
                val measurables = p1 as List<*>
                intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), measurables)
            }

            10 -> composedModifier(p1 as x0.p_2, p2 as l0.l_2)
            11 -> composedModifier(p1 as x0.p_2, p2 as l0.l_2)
            12 -> composedModifier(p1 as x0.p_2, p2 as l0.l_2)
            13 -> composedModifier(p1 as x0.p_2, p2 as l0.l_2)
            14 -> {
                passthroughContent(p1 as gj.e_2, p2 as l0.l_2, (p3 as Number).toInt())
                unit
            }

            15 -> {
                passthroughContent(p1 as gj.e_2, p2 as l0.l_2, (p3 as Number).toInt())
                unit
            }

            16 -> {
                passthroughContent(p1 as gj.e_2, p2 as l0.l_2, (p3 as Number).toInt())
                unit
            }

            17 -> {
                passthroughContent(p1 as gj.e_2, p2 as l0.l_2, (p3 as Number).toInt())
                unit
            }

            18 -> {
                passthroughContent(p1 as gj.e_2, p2 as l0.l_2, (p3 as Number).toInt())
                unit
            }

            19 -> {
                // Variants 19 and 20 ignore p1; only the composer and the changed bits are used.
                emptyScopeContent(p2 as l0.l_2, (p3 as Number).toInt())
                unit
            }

            20 -> {
                emptyScopeContent(p2 as l0.l_2, (p3 as Number).toInt())
                unit
            }

            21 -> {
                hostItemContent(p1 as o4_2, p2 as l0.l_2, (p3 as Number).toInt())
                unit
            }

            22 -> {
                hostItemContent(p1 as o4_2, p2 as l0.l_2, (p3 as Number).toInt())
                unit
            }

            23 -> {
                // Variant 23 applies the dirty-bit rule inline, checking data with g, and passes
                // only the 0xe bits to y4_2.b with trailing 254. The early return yields unit just
                // like the normal path.
                val data = p1 as m4_2
                val composer = p2 as l0.l_2
                var dirty = (p3 as Number).toInt()
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as l0.p_2).g(data)) 4 else 2
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                        return unit
                    }
                }
                y4_2.b(data, null, false, null, 0L, 0L, 0L, 0.0f, composer, dirty and 0xe, 254)
                unit
            }

            24 -> transitionSpec(p1 as s.m1_2, p2 as l0.l_2)
            25 -> transitionSpec(p1 as s.m1_2, p2 as l0.l_2)
            // Variant 26 lands in measure's else branch.
            26 -> measure(p1 as q1.n0_2, p2 as q1.k0_2, (p3 as l2.b_2).a)
            27 -> unit
            28 -> {
                hidingContent(p1 as r.f0_2, p2 as l0.l_2)
                unit
            }

            else -> {
                hidingContent(p1 as r.f0_2, p2 as l0.l_2)
                unit
            }
        }
    }

    /**
     * Neither branch emits anything. The only work is the check that calls V() when the 0x51 bits
     * of changed equal 16 and H() returns true. For example, changed 16 or 48 matches, since 48
     * and 0x51 gives 16, while 17 gives 17 and skips the check.
     */
    fun emptyScopeContent(composer: l0.l_2, changed: Int) {
        when (variant) {
            19 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                    }
                }
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as l0.p_2
                    if (composerImpl.H()) {
                        composerImpl.V()
                    }
                }
            }
        }
    }

    /**
     * Variant 0 measures with the original constraints and reports a size smaller by padding on
     * each axis, clamped at 0. Variant 1 reports a size larger by padding. Variant 26 or any other
     * value measures with constraints adjusted by totalPadding and reports the child height less
     * totalPadding. Each passes the placeable and padding to k_2 with 0, 1 or 3, so for 26 the
     * number passed is not the variant itself.
     */
    fun measure(scope: q1.n0_2, measurable: q1.k0_2, constraints: Long): q1.m0_2 {
        val noAlignmentLines = vi.y_2.b
        return when (variant) {
            0 -> {
                val placeable = measurable.D(constraints)
                // padding is what scope.c0 gives for twice i0_2.a. If that is 20 and the child is
                // 100 by 50, the reported size is 80 by 30; a child 10 wide gives -10, which is
                // clamped to 0.
                val padding = scope.c0(i0_2.a * 2)
                val width = placeable.g0() - padding
                val clampedWidth = if (width < 0) 0 else width
                val height = placeable.b0() - padding
                scope.M(clampedWidth, if (height < 0) 0 else height, noAlignmentLines, k_2(placeable, padding, 0))
            }

            1 -> {
                val placeable = measurable.D(constraints)
                val padding = scope.c0(i0_2.a * 2)
                // This branch reads the size from fields b and c rather than g0() and b0(); with
                // padding 20 and a 100 by 50 child it reports 120 by 70.
                scope.M(placeable.b + padding, placeable.c + padding, noAlignmentLines, k_2(placeable, padding, 1))
            }

            else -> {
                val padding = scope.c0(j0.g_2.a)
                val totalPadding = padding * 2
                // Here padding is c0 of j0.g_2.a and is doubled. If c0 gives 8, the constraints
                // are adjusted with 16 and a child 40 high is reported as 24 high, with its width
                // unchanged. Unlike in variant 0, the height is not clamped at 0.
                val placeable = measurable.D(cb.x_2.c0(0, constraints, totalPadding))
                val height = placeable.c - totalPadding
                scope.M(placeable.b, height, noAlignmentLines, k_2(placeable, padding, 3))
            }
        }
    }

    /**
     * Presets exist for every variant from 0 to 29 except 10, 11, 12, 14, 16 and 17; those are
     * obtained only by calling the constructor directly.
     */
    companion object {
        @JvmField
        val SHRINK_BY_PADDING_MEASURE = ComposeLambda(0)

        @JvmField
        val GROW_BY_PADDING_MEASURE = ComposeLambda(1)

        @JvmField
        val INTRINSIC_HORIZONTAL_VERTICAL = ComposeLambda(2)

        @JvmField
        val INTRINSIC_HORIZONTAL_HORIZONTAL = ComposeLambda(3)

        @JvmField
        val INTRINSIC_HORIZONTAL_VERTICAL_ALT = ComposeLambda(4)

        @JvmField
        val INTRINSIC_HORIZONTAL_HORIZONTAL_ALT = ComposeLambda(5)

        @JvmField
        val INTRINSIC_VERTICAL_VERTICAL = ComposeLambda(6)

        @JvmField
        val INTRINSIC_VERTICAL_HORIZONTAL = ComposeLambda(7)

        @JvmField
        val INTRINSIC_VERTICAL_VERTICAL_ALT = ComposeLambda(8)

        @JvmField
        val INTRINSIC_VERTICAL_HORIZONTAL_ALT = ComposeLambda(9)

        @JvmField
        val COLOR_DRAW_MODIFIER = ComposeLambda(13)

        @JvmField
        val CONTENT_PASSTHROUGH = ComposeLambda(15)

        @JvmField
        val CONTENT_PASSTHROUGH_ALT = ComposeLambda(18)

        @JvmField
        val EMPTY_SCOPE_CONTENT = ComposeLambda(19)

        @JvmField
        val EMPTY_SCOPE_CONTENT_ALT = ComposeLambda(20)

        @JvmField
        val HOST_ITEM_CONTENT = ComposeLambda(21)

        @JvmField
        val HOST_ITEM_CONTENT_ALT = ComposeLambda(22)

        @JvmField
        val DATA_ITEM_CONTENT = ComposeLambda(23)

        @JvmField
        val SHORT_TRANSITION_SPEC = ComposeLambda(24)

        @JvmField
        val DELAYED_TRANSITION_SPEC = ComposeLambda(25)

        @JvmField
        val VERTICAL_PADDING_MEASURE = ComposeLambda(26)

        @JvmField
        val NO_OP_ENTRY_CONTENT = ComposeLambda(27)

        @JvmField
        val EMPTY_IMAGES_CONTENT = ComposeLambda(28)

        @JvmField
        val HIDING_ANIMATION_CONTENT = ComposeLambda(29)
    }
}
