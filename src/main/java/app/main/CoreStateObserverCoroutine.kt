/*
 * Watches the network flow and passes each connectivity value on; collectLatest drops handling of
 * a superseded value.
 */
package app.main

import com.lanvivan.artiflow.ui.viewmodel.CoreViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun CoreStateObserverCoroutine(viewModel: CoreViewModel) {
    viewModel.internetChecker.networkFlowHolder.collectLatest { internetState ->
        ObserveBooleanStateCoroutine(viewModel, internetState)
    }
}
