package webview

import com.lanvivan.artiflow.features.web_view.presentation.viewmodel.WebViewViewModel

/** Sends [WebViewEvent] to the view model's event channel. */
class WebViewStateCollector(
    private val viewModel: WebViewViewModel
) {
    suspend fun collect() {
        // Suspends while the channel cannot take more; the event object carries no data.
        viewModel.eventChannel.send(WebViewEvent)
    }
}
