/*
 * Builds three composable slots, each through db.a_2.W with its own fixed integer key: one from
 * DispatchLambda, one from ScaffoldContent and one from MainScreenContentSlot. It then passes
 * these slots, together with a modifier and a color, to h0_2.d. The captured fields are only
 * forwarded to the slot builders; none of them is read here.
 */
package app.navigation3

import actions.MainScreenContentSlot
import h0.g3_2
import h0.h0_2
import kotlinx.coroutines.CoroutineScope
import l0.s3_2
import app.main.MainState
import app.compose.ui.ComposeLambda
import animation.DispatchLambda
import u3.s0_2

class TopBarContent(
    private val state: MainState,
    private val focusManager: b1.f_2,
    private val scope: CoroutineScope,
    private val onTextToImageClick: Function0<Unit>,
    private val navigator: s0_2,
    private val onRetouchClick: Function0<Unit>,
    private val stateHolder: g3_2,
    private val navController: s3_2,
    private val onCropClick: Function0<Unit>,
    private val onMenuClick: Function0<Unit>,
    private val flags: Int,
    private val onActionClick: Function0<Unit>
) : Function2<l0.l_2, Int, Unit> {
    override fun invoke(composer: l0.l_2, flags: Int) {
        // Same skip rule as ScaffoldContent: when the masked flags equal 2 and H() is true, only
        // V() runs.
        if ((flags and 11) == 2 && (composer as l0.p_2).H()) {
            composer.V()
            return
        }

        val topBarModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(cb.x_2.r(x0.p_2.Companion, ComposeLambda(11)), sk.b_2.l0(composer).l))
        val surfaceColor = d1.z_2.f

        h0_2.d(
            db.a_2.W(composer, -488138956, DispatchLambda(state, 13)),
            topBarModifier,
            db.a_2.W(composer, -451285450, ScaffoldContent(state, focusManager, scope, onTextToImageClick, navigator, onRetouchClick, stateHolder, navController)),
            db.a_2.W(composer, 1742627167, MainScreenContentSlot(state, navController, onCropClick, onMenuClick, this.flags, focusManager, onActionClick)),
            surfaceColor, 0L, 0.0f, composer, 1600902, 32
        )
    }
}
