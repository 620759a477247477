package app.texttoimage2

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the config's premium_remote flow (premiumRemote).
 *
 * Each emission is forwarded to [AwaitIdleTextToImage].
 *
 * @see AwaitIdleTextToImage
 */
suspend fun TextToImageViewModel.CollectTextToImageResults() {
    firebaseConfig.premiumRemote.collectLatest { isTextToImageReady ->
        AwaitIdleTextToImage(isTextToImageReady)
    }
}
