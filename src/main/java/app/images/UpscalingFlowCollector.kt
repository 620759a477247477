/*
 * Collects the unlock repository flow with one UpscaledImagesCollector; collectLatest cancels
 * unfinished handling when a newer list arrives.
 */
package app.images

import kotlinx.coroutines.flow.collectLatest

class UpscalingFlowCollector(
    private val interactor: ImagesInteractor,
) {
    suspend fun collect() {
        interactor.repository.unlockRepository.collectLatest(UpscaledImagesCollector(interactor)::collect)
    }
}
