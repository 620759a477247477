/*
 * Mirrors the crop saver's bitmap state into the view model's _bitmap: only Success keeps its
 * bitmap, and every other state clears _bitmap to null.
 */
package app.retouch

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectCropBitmapJob(viewModel: RetouchViewModel) {
    viewModel.cropBitmapSaver.bitmapState.asStateFlow().collectLatest { bitmapState ->
        viewModel._bitmap = when (bitmapState) {
            is Success -> bitmapState.data
            is NotMadeYet -> null
            is Error -> null
            is Loading -> null
        }
    }
}
