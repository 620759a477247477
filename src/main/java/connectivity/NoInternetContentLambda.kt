/*
 * Runs one of four composable effect handlers with the same content and viewModel, chosen by kind:
 * 0, 1 and 2 each pick a specific helper, and any other value falls back to handleWebViewEffects.
 */
package connectivity

import androidx.compose.runtime.Composable
import app.callback.TextCallback
import io.files.ComposeUtils
import screens.ComposeHelpers
import app.util.ComposeUiHelpers

class NoInternetContentLambda(
    private val content: uj.h_2<*>,
    private val viewModel: TextCallback,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ComposeHelpers.NoInternetEffect(content, viewModel)
            1 -> ComposeUtils.EventsEffect(content, viewModel)
            2 -> ComposeUiHelpers.observeSideEffects(content, viewModel)
            else -> ComposeUiHelpers.handleWebViewEffects(content, viewModel)
        }
    }
}
