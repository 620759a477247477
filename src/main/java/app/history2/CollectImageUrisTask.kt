/*
 * Downloads every image of one history item, both original and upscaled, and reports the outcome
 * through the shared success and error handlers.
 */
package app.history2

import app.history.HistoryItemPresentationModel
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun collectImageUrisTask(
    item: HistoryItemPresentationModel,
    viewModel: HistoryViewModel,
) {
    // Each image adds two URIs, original then upscaled, so three images yield six.
    val imagesUris = item
        .imageBatch
        .imageInfoList.flatMap { imageInfoPresentationModel ->
            listOf(imageInfoPresentationModel.uri, imageInfoPresentationModel.upscaledUri)
        }
    viewModel.upscaleFetcher.fetchImages(imagesUris)
        .collectResult(
            onSuccess = {
                downloadSuccessHandler(viewModel)
            },

            onError = { error ->
                downloadErrorHandler(error, viewModel)
            },
        )
}
