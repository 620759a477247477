/*
 * Handles a tap on the top bar navigation icon, choosing what to do from the icon stored in
 * MainState. MENU opens the scaffold drawer in a new coroutine on the given scope. BACK reads the
 * route of the current back stack entry and either runs a callback or navigates up. Any other icon
 * does nothing. On every MENU path, and on the text-to-image and styles routes, prompt focus is
 * cleared first, but only while the prompt is focused.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavBackStackEntry
import app.main.MainState
import app.main.Screen
import androidx.navigation.NavHostController

class NavigationRouteHandler(
    private val state: MainState,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val onTextToImageClick: Function0<Unit>,
    private val navigator: NavHostController,
    private val onRetouchClick: Function0<Unit>,
    private val stateHolder: ScaffoldState,
    private val navController: State<NavBackStackEntry?>
) : Function0<Unit> {
    override fun invoke() {
        when (state.topBarNavigationIcon) {
            Screen.MENU -> {
                if (state.isFocusedPrompt) {
                    focusManager.clearFocus()
                }
                scope.launch(block = ResetStateCoroutine(stateHolder))
            }
            Screen.BACK -> {
                // A null entry or destination gives a null route, which falls to the else branch
                // and navigates up.
                val route = navController.value?.destination?.route
                when (route) {
                    "text_to_image_route" -> {
                        if (state.isFocusedPrompt) {
                            focusManager.clearFocus()
                        }
                        onTextToImageClick.invoke()
                    }
                    "image_to_image_styles_route" -> {
                        if (state.isFocusedPrompt) {
                            focusManager.clearFocus()
                        }
                        navigator.navigateUp()
                    }
                    "retouch_route" -> onRetouchClick.invoke()
                    else -> navigator.navigateUp()
                }
            }
            else -> {}
        }
    }
}
