/*
 * Sends ImageSelectedEvent to the view model's events from within a coroutine.
 */
package app.crop

import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel

suspend fun collectCropSettings(viewModel: CropViewModel) {
    viewModel.events.send(ImageSelectedEvent)
}
