/*
 * Confirms a finished image download with a localized toast, and collectImageUrisTask calls it on
 * success.
 */
package app.history2

import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun downloadSuccessHandler(
    viewModel: HistoryViewModel
) {
    val msgToShow = viewModel.resources.getString(R.string.downloaded)
    viewModel.baseInteractor.showToast(msgToShow)
}
