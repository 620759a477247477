package app.texttoimage2

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel

/**
 * Sends [GoBack] to the event channel.
 */
suspend fun TextToImageViewModel.TextToImageInitJob() {
    // Sent unconditionally, so every call emits exactly one GoBack event.
    events.send(GoBack.INSTANCE)
}
