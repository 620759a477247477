package app.texttoimage2

import app.common.MessengerUiState
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel

/**
 * When [isTextToImageReady] is `false` and the current UI state is not loading,
 * sends [GoToPremScreen] to the event channel; otherwise does nothing.
 */
suspend fun TextToImageViewModel.AwaitIdleTextToImage(isTextToImageReady: Boolean?) {
    // Null is not false, so only an explicit false can redirect.
    if (isTextToImageReady == false) {
        // The cast fails if baseState holds another type.
        val currentState = baseState.value as MessengerUiState
        if (!currentState.isLoading) {
            events.send(GoToPremScreen.INSTANCE)
        }
    }
}
