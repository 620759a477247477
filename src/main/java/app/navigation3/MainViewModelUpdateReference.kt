/*
 * Applies one single-argument update to a MainViewModel, picked by kind. Kind 0, and any kind
 * outside 0 to 3, writes straight into the mutable UI state. Kinds 1 and 2 launch tasks on the
 * view model's scope. Kind 3 changes the bottom bar and the screen together. The argument is cast
 * to the type each kind expects, so a mismatched argument throws ClassCastException.
 */
package app.navigation3

import androidx.lifecycle.viewModelScope
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mainstate.AnimationEnabledTask
import app.main.Screen
import mainstate.ThemeModeTask
import app.theme.ThemeMode

class MainViewModelUpdateReference(private val receiver: MainViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val route = arg as String
                // copy changes only currentRoute and keeps every other field of the current UI
                // state.
                receiver.mutableUiState.update { it.copy(currentRoute = route) }
            }
            1 -> {
                val preference = arg as ThemeMode
                receiver.viewModelScope.launch(receiver.dispatcher, block = ThemeModeTask(receiver, preference, null))
            }
            2 -> receiver.viewModelScope.launch(receiver.dispatcher, block = AnimationEnabledTask(receiver, arg as Boolean, null))
            3 -> {
                val flag = arg as Boolean
                receiver.setBottomBarVisibility(flag)
                // True shows MENU and false shows BACK, so the two always change together.
                receiver.setScreen(if (flag) Screen.MENU else Screen.BACK)
            }
            else -> {
                val flag = arg as Boolean
                receiver.mutableUiState.update { it.copy(isFocusedPrompt = flag) }
            }
        }
    }
}
