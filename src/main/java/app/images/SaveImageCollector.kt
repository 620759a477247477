package app.images

import app.image.model.ImageInfoPresentationModel
import app.util.NullChecks

class SaveImageCollector(
    private val interactor: ImagesInteractor,
    private val imageInfo: ImageInfoPresentationModel,
    private val fileName: String,
) {
    suspend fun collect() {
        // imageInfo.currentUri passes through NullChecks.nonNull before the image is saved under
        // fileName.
        interactor.repository.uri.saveImage(NullChecks.nonNull(imageInfo.currentUri), fileName)
    }
}
