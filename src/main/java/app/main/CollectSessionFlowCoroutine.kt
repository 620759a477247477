/*
 * Runs image expiry for each day count from the config flow; collectLatest cancels an unfinished
 * run when a newer count arrives.
 */
package app.main

import app.firebase.config.FirebaseConfigImpl
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectSessionFlowCoroutine(viewModel: MainViewModel) {
    (viewModel.firebaseConfig as FirebaseConfigImpl).midActionsCloseDays.collectLatest { sessionTime ->
        ExpireOldImagesCoroutine(viewModel, sessionTime)
    }
}
