/*
 * Asks the repository to unlock one image of the dialog's image batch, converting both
 * presentation models to domain models first. Delay.handleResult receives the result with
 * EmptyLambda and interactor::showUpscaleError as its handlers.
 */
package app.images

import app.image.model.ImageInfoPresentationModel
import app.util.Delay
import presentation.ImagesDialogPresentationModel

class ImageBatchLoader(
    private val interactor: ImagesInteractor,
    private val imagesDialogModel: ImagesDialogPresentationModel,
    private val imageInfo: ImageInfoPresentationModel,
) {
    suspend fun load() {
        val result = interactor.repository.unlockImage(
            imagesDialogModel.imageBatch.toDomainModel(),
            imageInfo.toDomainModel()
        )
        Delay.handleResult(result, EmptyLambda, interactor::showUpscaleError)
    }
}
