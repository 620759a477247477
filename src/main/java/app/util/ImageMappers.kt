package app.util

import android.net.Uri
import app.image.domain.ImageBatchInfoDomainModel
import app.image.domain.ImageInfoDomainModel
import app.image.domain.ImageStyle
import app.image.domain.RequestType
import app.imagebatch.ImageBatchInfo
import app.imagebatch.ImageInfo
import app.imagebatch.StyleItem
import app.imagebatch.RequestType as RequestTypeEntity

// Mappers between the stored rows (app.imagebatch) and the domain models (app.image.domain).
// Enums convert by name; a batch without a style is stored as StyleItem.NO_STYLE; uris are stored
// as text.

/** Domain batch -> stored row. */
fun ImageBatchInfoDomainModel.mapToRemoteModel(): ImageBatchInfo = ImageBatchInfo(
    id = id,
    taskId = taskId,
    timeCreated = timeCreated,
    isAvailableApiActions = isAvailableApiActions,
    imageInfoList = imageInfoList.map { it.mapLinkToRemote() },
    userPrompt = initPrompt,
    apiPrompt = apiPrompt,
    requestType = RequestTypeEntity.valueOf(requestType.name),
    styleItem = styleItem?.let { StyleItem.valueOf(it.name) } ?: StyleItem.NO_STYLE,
)

/** Stored row -> domain batch. */
fun ImageBatchInfo.mapFromRemoteModel(): ImageBatchInfoDomainModel = ImageBatchInfoDomainModel(
    id = id,
    taskId = taskId,
    timeCreated = timeCreated,
    isAvailableApiActions = isAvailableApiActions,
    imageInfoList = imageInfoList.map { it.mapImageInfoFromRemote() },
    initPrompt = userPrompt,
    apiPrompt = apiPrompt,
    requestType = RequestType.valueOf(requestType.name),
    styleItem = if (styleItem == StyleItem.NO_STYLE) null else ImageStyle.valueOf(styleItem.name),
)

/** Stored image -> domain image. */
fun ImageInfo.mapImageInfoFromRemote(): ImageInfoDomainModel = ImageInfoDomainModel(
    index = index,
    uri = Uri.parse(uri),
    upscaledUri = upscaledUri?.let { Uri.parse(it) },
    upscaledTaskId = upscaledTaskId,
    isPrem = isPrem,
)

/** Domain image -> stored image. */
fun ImageInfoDomainModel.mapLinkToRemote(): ImageInfo = ImageInfo(
    uri = uri.toString(),
    isPrem = isPrem,
    index = index,
    upscaledUri = upscaledUri?.toString(),
    upscaledTaskId = upscaledTaskId,
)
