/*
 * Reports a failed image download by logging the error and showing a localized retry toast. Unlike
 * the deletion handler, it leaves the images dialog state untouched.
 */
package app.history2

import android.util.Log
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun downloadErrorHandler(
    errorMessage: String,
    viewModel: HistoryViewModel
) {
    Log.e("HistoryViewModel", "deleteChosenHistoryItem error, $errorMessage")
    val msgToShow = viewModel.resources.getString(R.string.error_while_downloading_try_again)
    viewModel.baseInteractor.showToast(msgToShow)
}
