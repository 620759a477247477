/*
 * Reloading here only sends ImageTitleEvent to events, suspending for as long as send does.
 */
package app.imagetoimage2

import com.lanvivan.artiflow.features.image2image.presentation.viewmodels.ImageToImageViewModel

/**
 * Sends [ImageTitleEvent] to [ImageToImageViewModel.events].
 */
suspend fun ImageToImageViewModel.reloadImage() {
    events.send(ImageTitleEvent)
}
