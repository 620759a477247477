/*
 * Holds a single image batch, with equality and copy supplied by the data class.
 */
package presentation

import app.image.model.ImageBatchPresentationModel

data class ImagesDialogPresentationModel(
    val imageBatch: ImageBatchPresentationModel
)
