/*
 * Passes each successful phone bitmap from the phone saver's state to setPhoneBitmap; NotMadeYet,
 * Error and Loading leave the current bitmap as it is.
 */
package app.retouch

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectPhoneBitmapJob(viewModel: RetouchViewModel) {
    viewModel.phoneBitmapSaver.bitmapState.asStateFlow().collectLatest { bitmapState ->
        when (bitmapState) {
            is Success -> viewModel.setPhoneBitmap(bitmapState.data)
            is NotMadeYet -> {}
            is Error -> {}
            is Loading -> {}
        }
    }
}
