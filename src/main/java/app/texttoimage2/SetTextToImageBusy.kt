package app.texttoimage2

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel

/**
 * Sends [OnActiveTextToImageFeature] with [enabled] to the event channel.
 *
 * @param enabled The flag carried by the event.
 */
suspend fun TextToImageViewModel.SetTextToImageBusy(enabled: Boolean) {
    // Only emits the event; no view-model state changes here.
    events.send(OnActiveTextToImageFeature(enabled))
}
