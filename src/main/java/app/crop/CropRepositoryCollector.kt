/*
 * Each top-bar crop event update restarts collectCropSettings, and collectLatest cancels a send
 * that is still suspended.
 */
package app.crop

import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectCropRepository(viewModel: CropViewModel) {
    viewModel.topBarCropEvent.updates().collectLatest {
        collectCropSettings(viewModel)
    }
}
