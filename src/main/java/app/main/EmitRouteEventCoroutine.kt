/*
 * Emits a navigation event that opens the web view, using the given route as its URL.
 */
package app.main

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel

suspend fun EmitRouteEventCoroutine(
    viewModel: MainViewModel,
    route: String,
) {
    viewModel.eventChannel.emit(GoToWebViewScreen(url = route))
}
