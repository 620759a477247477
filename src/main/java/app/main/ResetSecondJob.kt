/*
 * Runs resetSecondController once with Unit, suspending until that call returns.
 */
package app.main

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel

internal class ResetSecondJob(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        viewModel.resetSecondController.execute(Unit)
    }
}
