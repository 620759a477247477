/*
 * Copies every bitmap state from the view model's crop bitmap saver into its history flow,
 * suspending until the collecting coroutine is cancelled.
 */
package app.imagetoimage

import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class CollectHistoryCoroutine(
    private val viewModel: ImageToImageStylesViewModel
) {
    suspend operator fun invoke() {
        viewModel.cropBitmapSaver.bitmapState.asStateFlow().collectLatest {
            // collectLatest cancels an emit that is still suspended when a newer bitmap arrives,
            // so history can skip intermediate bitmaps.
            viewModel.history.emit(it)
        }
    }
}
