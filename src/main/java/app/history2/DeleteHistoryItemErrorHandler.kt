/*
 * Reports a failed history item deletion by logging the message, showing a localized retry toast,
 * then resetting the images dialog interactor. A failed batch load in historyLoadTask uses it too.
 */
package app.history2

import android.util.Log
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun deleteHistoryItemErrorHandler(
    msg: String,
    viewModel: HistoryViewModel,
) {
    Log.e("HistoryViewModel", "deleteChosenHistoryItem error, $msg")
    val msgToShow = viewModel.resources.getString(R.string.error_while_deleting_try_again)
    viewModel.baseInteractor.showToast(msgToShow)
    viewModel.imagesDialogInteractor.reset()
}
