/*
 * Runs resetFirstController once with Unit, suspending until that call returns.
 */
package app.main

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel

internal class ResetFirstJob(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        viewModel.resetFirstController.execute(Unit)
    }
}
