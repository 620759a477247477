/*
 * Sends one TextInfoEvent through the view model's events, suspending until send returns.
 */
package app.textinfo

import com.lanvivan.artiflow.features.textinfo.presentation.viewmodel.TextInfoViewModel

internal class TextInfoCollector(
    private val viewModel: TextInfoViewModel
) {

    suspend fun collectEvents() {
        viewModel.events.send(TextInfoEvent)
    }
}
