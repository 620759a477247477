/*
 * Holds every argument of the main screen, and when it is invoked as a composable lambda it
 * forwards them all, along with the composer, to sk.b_2.MainScreen. The changed argument it
 * receives is not used, and the composer is cast to l0.l_2 before the call.
 */
package app.navigation3

import h0.g3_2
import app.main.MainState
import app.theme.ThemeMode
import u3.s0_2

class MainScreenContent(
    private val state: MainState,
    private val config: i9.i_2,
    private val drawerState: g3_2,
    private val navigator: s0_2,
    private val themeState: sh.e_2,
    private val onThemeChange: Function1<ThemeMode, Unit>,
    private val onPromptChange: Function1<String, Unit>,
    private val onFeatureChange: Function1<Boolean, Unit>,
    private val onOpenMenu: Function0<Unit>,
    private val onRouteChange: Function1<String, Unit>,
    private val onAnimationChange: Function1<Boolean, Unit>,
    private val onShareClick: Function0<Unit>,
    private val onRetouchClick: Function0<Unit>,
    private val onCropClick: Function0<Unit>,
    private val onBackClick: Function0<Unit>,
    private val onPrivacyClick: Function0<Unit>,
    private val onRateClick: Function0<Unit>,
    private val onSettingsClick: Function0<Unit>,
    private val onHelpClick: Function0<Unit>,
    private val onExitClick: Function0<Unit>,
    private val flags: Int,
    private val extraFlags: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(composer: Any, changed: Any) {
        // flags has its lowest bit forced on before it goes through cb.x_2.y0, so a captured value
        // of 6 is passed as 7 and a value of 7 stays 7; extraFlags passes through unchanged.
        sk.b_2.MainScreen(state, config, drawerState, navigator, themeState, onThemeChange, onPromptChange, onFeatureChange, onOpenMenu, onRouteChange, onAnimationChange, onShareClick, onRetouchClick, onCropClick, onBackClick, onPrivacyClick, onRateClick, onSettingsClick, onHelpClick, onExitClick, composer as l0.l_2, cb.x_2.y0(flags or 1), cb.x_2.y0(extraFlags))
    }
}
