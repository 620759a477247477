/*
 * Turns the two batch mapping extensions into plain static calls, each passing its argument
 * through and returning the mapped batch.
 */
package app.util

import app.image.domain.ImageBatchInfoDomainModel
import app.image.mapper.mapToDomainModel
import app.image.mapper.mapToLocalModel
import app.image.model.ImageBatchPresentationModel

/** The images-dialog mappers as static calls, for the Java collectors. */
object ComposeUiHelpers {
    @JvmStatic
    fun mapToLocalModel(batch: ImageBatchInfoDomainModel): ImageBatchPresentationModel = batch.mapToLocalModel()

    /**
     * Despite its name, this converts a presentation batch into a domain batch.
     */
    @JvmStatic
    fun mapFromRemoteModel(batch: ImageBatchPresentationModel): ImageBatchInfoDomainModel = batch.mapToDomainModel()
}
