package app.texttoimage2

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel

/**
 * Sends [GoToPremScreen] to the event channel.
 */
suspend fun TextToImageViewModel.TextToImageStateJob() {
    // No check is made here, unlike AwaitIdleTextToImage, which skips sending while loading.
    events.send(GoToPremScreen.INSTANCE)
}
