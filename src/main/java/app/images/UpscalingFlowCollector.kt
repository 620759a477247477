package app.images

import io.files.ComposeUtils

class UpscalingFlowCollector(
    private val interactor: ImagesInteractor,
) {
    suspend fun collect() {
        // One UpscaledImagesCollector, created here, receives every list emitted by
        // unlockRepository.
        ComposeUtils.collectLatest(interactor.repository.unlockRepository, UpscaledImagesCollector(interactor)::collect)
    }
}
