/*
 * A shared three-argument lambda backs two composable blocks, picked by kind: kind 0 builds and
 * returns a scroll modifier for a ScrollerPosition, and kind 1 draws a tinted, padded surface tied
 * to a nav back stack entry and returns Unit. Only p2 is used, cast to the composer type each
 * branch needs. The two public constructors fix kind and decide what scope and navController hold,
 * so the casts in invoke depend on which constructor built the instance.
 */
package app.imageresult

import app.ads2.v4_2

import l0.s3_2

class NavHostContent private constructor(
   val kind: Int,
   val visible: Boolean,
   val scope: Any?,
   val navController: Any?
) : (Any?, Any?, Any?) -> Any {

   constructor(scrollerPosition: ScrollerPosition, visible: Boolean, interactionSource: w.m_2) : this(0, visible, scrollerPosition, interactionSource)

   constructor(visible: Boolean, backStackEntry: s3_2<*>, navController: u3.s0_2) : this(1, visible, backStackEntry, navController)

   override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
      when (kind) {
         0 -> {
            val composer = p2 as l0.p_2
            composer.b0(805428266)
            val isRtl: Boolean = composer.l(androidx.compose.ui.platform.a2_2.k) == l2.s_2.Rtl
            val position = scope as ScrollerPosition
            // Reverse is true for any vertical scroller and for horizontal ones that are not Rtl;
            // a horizontal scroller under Rtl gets false.
            val reverseDirection: Boolean = position.orientation.value as u.g1_2 == u.g1_2.Vertical || !isRtl
            composer.b0(1235672980)
            val positionChanged: Boolean = composer.g(position)
            var onDelta: Any? = composer.Q()
            val empty = l0.k_2.b
            // The delta handler is rebuilt whenever g reports that position changed, or when Q
            // yields the value held in empty, and the new handler is handed to n0.
            if (positionChanged || onDelta == empty) {
               onDelta = p.y_2(position, 21)
               composer.n0(onDelta)
            }

            val deltaHandler = onDelta as Function1<*, *>
            composer.s(false)
            composer.b0(-180460798)
            val deltaState = db.a_2.Z0(deltaHandler, composer)
            composer.b0(-492369756)
            var rememberedScrollable: Any? = composer.Q()
            // Keyed only on empty, so this object is built once even if position later changes.
            if (rememberedScrollable == empty) {
               val created = u.x_2(r.m0_2(deltaState, 1))
               composer.n0(created)
               rememberedScrollable = created
            }

            composer.s(false)
            val scrollable = rememberedScrollable as u.g2_2
            composer.s(false)
            composer.b0(511388516)
            // Uses or rather than ||, so g runs for both scrollable and position on every pass.
            val stateChanged: Boolean = composer.g(scrollable) or composer.g(position)
            var rememberedState: Any? = composer.Q()
            if (stateChanged || rememberedState == empty) {
               rememberedState = ScrollerScrollableState(scrollable, position)
               composer.n0(rememberedState)
            }

            composer.s(false)
            val scrollableState = rememberedState as ScrollerScrollableState
            // Scrolling is enabled only while visible is true and the maximum of position is not
            // 0; for example, maximum 0 leaves it off even when visible.
            val modifier = androidx.compose.foundation.gestures.a_2.c(x0.p_2.Companion, scrollableState, position.orientation.value as u.g1_2, null, visible && position.maximum.f() != 0.0F, reverseDirection, null, navController as w.m_2)
            composer.s(false)
            return modifier
         }
         else -> {
            val composer = p2 as l0.l_2
            val background = androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(x0.p_2.Companion, d0.g_2.a), sk.b_2.d0(composer).c)
            val brush = sk.b_2.d0(composer).t
            val composerImpl = composer as l0.p_2
            composerImpl.b0(1927220014)
            val alpha: Float = (s.h_2.b(if (visible) 1.0F else 0.0F, v4_2.y0(sk.b_2.f0(composerImpl).c, 0, null, 6), 1.0F.toString(), null, composerImpl, 64, 20).value as Number).toFloat()
            composerImpl.s(false)
            val faded = androidx.compose.foundation.a_2.d(background, brush, alpha, 2)
            // Enabled is false only when the route string of the entry equals text_to_image_route.
            val enabled: Boolean = sk.b_2.E(scope as s3_2<*>) != "text_to_image_route"
            val padded = androidx.compose.foundation.layout.a_2.q(md.a_2.y0(faded, androidx.navigation.compose.r_2(navController as u3.s0_2, 4), enabled), sk.b_2.j0(composer).g)
            val thickness = sk.b_2.l0(composer).d
            val color: Long
            if (visible) {
               composerImpl.b0(452509322)
               color = sk.b_2.d0(composerImpl).l
            } else {
               composerImpl.b0(452509355)
               color = sk.b_2.d0(composerImpl).j
            }

            composerImpl.s(false)
            kotlin.jvm.internal.q.K(padded, thickness, db.a_2.z(color, composer), composer, 0, 0)
            return Unit
         }
      }
   }
}
