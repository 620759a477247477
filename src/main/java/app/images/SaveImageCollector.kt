/*
 * Saves one image's current Uri under fileName through the repository's uri helper.
 */
package app.images

import app.image.model.ImageInfoPresentationModel

class SaveImageCollector(
    private val interactor: ImagesInteractor,
    private val imageInfo: ImageInfoPresentationModel,
    private val fileName: String,
) {
    suspend fun collect() {
        // checkNotNull throws IllegalStateException when the image has no current Uri.
        interactor.repository.uri.saveImage(checkNotNull(imageInfo.currentUri), fileName)
    }
}
