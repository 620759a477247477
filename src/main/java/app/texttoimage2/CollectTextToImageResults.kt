package app.texttoimage2

import app.firebase.config.AppComponent
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the result flow of the config component.
 *
 * Each emission is forwarded to [AwaitIdleTextToImage].
 *
 * @see AwaitIdleTextToImage
 */
suspend fun TextToImageViewModel.CollectTextToImageResults() {
    (firebaseConfig as AppComponent).resultFlow.collectLatest { isTextToImageReady ->
        AwaitIdleTextToImage(isTextToImageReady)
    }
}
