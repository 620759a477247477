package app.texttoimage2

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.flow.collectLatest
import v5.EmptyFactory

/**
 * Observes the flow of [topBarNavigationEvent] and routes each emitted [mode] to
 * [PreviousImagesCollector].
 */
suspend fun TextToImageViewModel.CollectTextToImageRequests() {
    (topBarNavigationEvent as EmptyFactory).observe().collectLatest { mode ->
        PreviousImagesCollector(mode)
    }
}
