/*
 * Sets up a semantics receiver: flag key m is always set to true, and a w1.k_2 built from holder
 * positions 0 and 1 and enabled is stored under key q when selected, or under key p otherwise.
 * When hasAction is true, an entry wrapping an l2_2 made from the scope, selected and holder is
 * also added under w1.l_2.d. The public invoke casts its argument and returns ui.g0_2.a.
 */
package app.compose.ui

import kotlin.jvm.internal.Lambda
import app.compose.ui.l2_2
import app.compose.ui.m2_2
import app.compose.ui.p2_2

class SemanticsSetupLambda(
    val enabled: Boolean,
    val selected: Boolean,
    val hasAction: Boolean,
    val holder: p2_2,
    scope: rj.c0_2,
) : Lambda<Any?>(1), gj.c_2 {

    val scope: Any? = scope

    private fun invoke(semantics: w1.x_2): Any {
        val unit = ui.g0_2.a
        val properties = w1.u_2.a
        val flagKey = w1.s_2.m
        val delegatedProperties = w1.u_2.a
        val flagProperty = delegatedProperties[6]
        flagKey.a(semantics, true)

        val range = w1.k_2(m2_2(holder, 0), m2_2(holder, 1), enabled)

        if (selected) {
            val rangeKey = w1.s_2.q
            val rangeProperty = delegatedProperties[9]
            rangeKey.a(semantics, range)
        } else {
            val rangeKey = w1.s_2.p
            val rangeProperty = delegatedProperties[8]
            rangeKey.a(semantics, range)
        }

        if (hasAction) {
            val action = l2_2(
                scope as rj.c0_2,
                selected,
                holder
            )
            val actionKey = w1.l_2.d
            val accessibilityAction = w1.a_2(null, action)
            (semantics as w1.m_2).e(actionKey, accessibilityAction)
        }

        return unit
    }

    override fun invoke(p1: Any?): Any? {
        return this.invoke(p1 as w1.x_2)
    }

}
