/*
 * Upscales one image of a pending batch and routes the outcome to handlers. The batch is converted
 * to a domain model, then to batch info, and then back to a domain model for the upscale service.
 * The service also receives the image's index and a result handler. Delay.handleOutcome then gets
 * the result together with a success handler, an error handler and an error-message handler, each
 * built with the interactor.
 */
package app.images

import android.util.Log
import app.image.model.ImageBatchPresentationModel
import app.image.model.ImageInfoPresentationModel
import app.util.Delay

class UpscaleImageCollector(
    private val pendingImage: ImageBatchPresentationModel,
    private val interactor: ImagesInteractor,
    private val imageInfo: ImageInfoPresentationModel,
) {
    suspend fun collect() {
        Log.d("ImagesInteractor", "upscaleImage it: ${pendingImage.toDomainModel()}")
        val repository = interactor.repository
        val imageBatch = pendingImage.toDomainModel()
        val index = imageInfo.index
        // Kind 1 takes the non-zero branch of UpscaleResultHandler. Each intermediate result is
        // cast to BratevioIntermediateImageDomain, and its bitmap and progress are set as the
        // dialog.
        val intermediateImageHandler = UpscaleResultHandler(interactor, 1)
        Log.d("ImagesDialogRepositoryImpl", "upscaleImage imagesDialogModel.toImageBatchInfo: ${imageBatch.toImageBatchInfo()}")
        Log.d(
            "ImagesDialogRepositoryImpl",
            "upscaleImage imagesDialogModel.toImageBatchInfo().toDomainModel: ${imageBatch.toImageBatchInfo().toDomainModel()}"
        )
        // imageInfo.index selects the image within the converted batch info passed here.
        val result = repository.upscaleService.upscaleImage(
            imageBatch.toImageBatchInfo().toDomainModel(),
            index,
            intermediateImageHandler
        )
        Log.d("ImagesInteractor", "upscaleImage error: $result")
        Delay.handleOutcome(
            result,
            LogUpscaleSuccess(interactor, null), LogUpscaleError(interactor, imageInfo, null),
            LogUpscaleErrorMessage(
                interactor,
                imageInfo, null
            )
        )
    }
}
