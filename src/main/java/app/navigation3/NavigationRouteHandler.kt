package app.navigation3

import h0.g3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.s3_2
import app.main.MainState
import app.main.Screen
import u3.s0_2

class NavigationRouteHandler(
    private val state: MainState,
    private val focusManager: b1.f_2,
    private val scope: CoroutineScope,
    private val onTextToImageClick: Function0<Unit>,
    private val navigator: s0_2,
    private val onRetouchClick: Function0<Unit>,
    private val stateHolder: g3_2,
    private val navController: s3_2
) : Function0<Unit> {
    /**
     * Any screen other than MENU or BACK does nothing.
     */
    override fun invoke() {
        when (state.screen) {
            Screen.MENU -> {
                if (state.isFocusedPrompt) {
                    // Focus is cleared before the animation is launched. The launch does not wait
                    // for it to finish.
                    b1.f_2.a(focusManager)
                }
                scope.launch(block = ResetStateCoroutine(stateHolder))
            }
            Screen.BACK -> {
                val route = sk.b_2.E(navController)
                when (route) {
                    "text_to_image_route" -> {
                        // Focus on the prompt is cleared before leaving a prompt route. The
                        // retouch route leaves focus as it is.
                        if (state.isFocusedPrompt) {
                            b1.f_2.a(focusManager)
                        }
                        onTextToImageClick.invoke()
                    }
                    "image_to_image_styles_route" -> {
                        if (state.isFocusedPrompt) {
                            b1.f_2.a(focusManager)
                        }
                        navigator.n()
                    }
                    "retouch_route" -> onRetouchClick.invoke()
                    else -> navigator.n()
                }
            }
            else -> {}
        }
    }
}
