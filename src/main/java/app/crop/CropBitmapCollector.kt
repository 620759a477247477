/*
 * Each bitmap emitted by the crop saver restarts collectBitmapSaves and cancels any unfinished
 * previous run.
 */
package app.crop

import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectCropBitmap(viewModel: CropViewModel) {
    viewModel.cropBitmapSaver.bitmapState.collectLatest { bitmap ->
        collectBitmapSaves(viewModel)
    }
}
