package app.image.mapper

import app.image.domain.ImageBatchInfoDomainModel
import app.image.domain.ImageInfoDomainModel
import app.image.domain.ImageStyle
import app.image.domain.RequestType
import app.image.model.ImageBatchPresentationModel
import app.image.model.ImageInfoPresentationModel
import app.image.model.ImageStyleModel
import app.image.model.InvokeEvent

/*
 * Domain <-> presentation mappers of the images dialog. Enums convert by name; an image shows its
 * upscaled version once there is one (currentUri). isUpscaling is set by the dialog itself.
 */

/** Domain batch → what the images dialog shows. */
fun ImageBatchInfoDomainModel.mapToLocalModel(): ImageBatchPresentationModel = ImageBatchPresentationModel(
    id = id,
    taskId = taskId,
    timeCreated = timeCreated,
    isAvailableApiActions = isAvailableApiActions,
    imageInfoList = imageInfoList.map { it.mapToLocalModel() },
    initPrompt = initPrompt,
    apiPrompt = apiPrompt,
    requestType = InvokeEvent.valueOf(requestType.name),
    styleItem = styleItem?.let { ImageStyleModel.valueOf(it.name) },
)

fun ImageInfoDomainModel.mapToLocalModel(): ImageInfoPresentationModel = ImageInfoPresentationModel(
    uri = uri,
    upscaledUri = upscaledUri,
    currentUri = upscaledUri ?: uri,
    isPrem = isPrem,
    index = index,
    upscaledTaskId = upscaledTaskId,
    isUpscaling = false,
)

/** Presentation batch → domain batch (for storage and the coordinator). */
fun ImageBatchPresentationModel.mapToDomainModel(): ImageBatchInfoDomainModel = ImageBatchInfoDomainModel(
    id = id,
    taskId = taskId,
    timeCreated = timeCreated,
    isAvailableApiActions = isAvailableApiActions,
    imageInfoList = imageInfoList.map { it.mapLinkToDomain() },
    initPrompt = initPrompt,
    apiPrompt = apiPrompt,
    requestType = RequestType.valueOf(requestType.name),
    styleItem = styleItem?.let { ImageStyle.valueOf(it.name) },
)

/** Presentation image → domain image. */
fun ImageInfoPresentationModel.mapLinkToDomain(): ImageInfoDomainModel = ImageInfoDomainModel(
    index = index,
    uri = uri,
    upscaledUri = upscaledUri,
    upscaledTaskId = upscaledTaskId,
    isPrem = isPrem,
)

/** Same batch, kept as the domain model (the upscale path passes it on unchanged). */
fun ImageBatchInfoDomainModel.mapToDomainModel(): ImageBatchInfoDomainModel = this
