/*
 * Handles each list of upscaled-image fetch entries. It first stores the list as upscaledListFetch
 * in the UI state. It then marks as selected the upscaled index of every entry whose batch storage
 * id equals the currently shown batch id.
 */
package app.images

import android.util.Log
import app.image.domain.UpscaledImageFetchInfoDomainModel
import kotlinx.coroutines.flow.update

class UpscaledImagesCollector(
    private val interactor: ImagesInteractor,
) {
    suspend fun collect(upscaledImages: List<UpscaledImageFetchInfoDomainModel>) {
        Log.d("ImagesInteractor", "upscalingImages.collectLatest: $upscaledImages")
        // update retries the copy until its compare-and-set succeeds, so concurrent state changes
        // are not lost.
        interactor.uiState.update {
            it.copy(
                upscaledListFetch = upscaledImages
            )
        }
        upscaledImages.filter { it.idImageBatchStorage == interactor.dialogState.value.currentShowingImagesId }.forEach { upscale ->
            ImagesInteractor.setItemSelected(interactor, upscale.indexUpscaledImage, true)
        }
    }
}
