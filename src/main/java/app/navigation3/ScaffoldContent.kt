package app.navigation3

import h0.g3_2
import kotlinx.coroutines.CoroutineScope
import l0.s3_2
import app.main.MainState
import app.main.Screen
import u3.s0_2

class ScaffoldContent(
    private val state: MainState,
    private val focusManager: b1.f_2,
    private val scope: CoroutineScope,
    private val onTextToImageClick: Function0<Unit>,
    private val navigator: s0_2,
    private val onRetouchClick: Function0<Unit>,
    private val stateHolder: g3_2,
    private val navController: s3_2
) : Function2<l0.l_2, Int, Unit> {
    override fun invoke(composer: l0.l_2, flags: Int) {
        // The body is skipped and V() is called when the masked flags equal 2 and H() is true; for
        // example, flags of 6 mask to 2 and may skip, while 3 masks to 3 and always runs.
        if ((flags and 11) == 2 && (composer as l0.p_2).H()) {
            composer.V()
            return
        }

        // A new NavigationRouteHandler is built from the captured fields on each run, and the
        // boolean argument is true only while state.screen is MENU.
        r6.f_2.b(androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.a_2.q(md.a_2.J(x0.p_2.Companion, NavigationRouteHandler(state, focusManager, scope, onTextToImageClick, navigator, onRetouchClick, stateHolder, navController), true), sk.b_2.j0(composer).d), sk.b_2.l0(composer).d), state.screen == Screen.MENU, 0L, composer, 0, 4)
    }
}
