/*
 * Each bitmap emitted by the phone saver restarts collectPhoneSaves and cancels any unfinished
 * previous run.
 */
package app.crop

import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectCropEdit(viewModel: CropViewModel) {
    viewModel.phoneBitmapSaver.bitmapState.collectLatest { bitmap ->
        collectPhoneSaves(viewModel)
    }
}
