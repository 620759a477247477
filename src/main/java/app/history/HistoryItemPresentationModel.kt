/*
 * Pairs an image batch with a flag for whether its menu is visible.
 */
package app.history

import app.image.model.ImageBatchPresentationModel

data class HistoryItemPresentationModel(
    val imageBatch: ImageBatchPresentationModel,
    val menuVisible: Boolean
)
