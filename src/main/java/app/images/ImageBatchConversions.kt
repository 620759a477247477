package app.images

import app.image.domain.ImageBatchInfoDomainModel
import app.image.domain.ImageInfoDomainModel
import app.image.mapper.mapLinkToDomain
import app.image.mapper.mapToDomainModel
import app.image.model.ImageInfoPresentationModel
import app.image.model.ImageBatchPresentationModel
import app.imagebatch.ImageBatchInfo
import app.util.mapFromRemoteModel
import app.util.mapToRemoteModel

/* Conversions the upscale collector logs and passes on (presentation → domain → stored row → domain). */

fun ImageBatchPresentationModel.toDomainModel(): ImageBatchInfoDomainModel = mapToDomainModel()

/**
 * Converts a domain batch into its stored row through the util mappers.
 */
fun ImageBatchInfoDomainModel.toImageBatchInfo(): ImageBatchInfo = mapToRemoteModel()

/**
 * The reverse of toImageBatchInfo.
 */
fun ImageBatchInfo.toDomainModel(): ImageBatchInfoDomainModel = mapFromRemoteModel()

fun ImageInfoPresentationModel.toDomainModel(): ImageInfoDomainModel = mapLinkToDomain()
