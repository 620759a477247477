/*
 * Deletes every image file of a history batch, then passes the batch to insertBatchInfo on local
 * storage, turning any error other than cancellation into a Failure. The other properties expose
 * fields read from the concrete coordinator and storage classes.
 */
package app.history.repository

import android.util.Log
import app.image.domain.ImageBatchInfoDomainModel
import ads.loader.ImageGenerationCoordinatorImpl
import apikeys.ApiKeyStore
import images.AccountStore
import images.ImageFileStore
import app.bratevio.LocalImageStorageRepository
import app.result.Failure
import app.result.Success
import kotlin.coroutines.cancellation.CancellationException
import storage.ImageGenerationStorageRepository

class ImageHistoryRepositoryImpl(
    val imageStorageManager: AccountStore,
    val imageGenerationStorageRepository: ImageGenerationStorageRepository,
    imageGenerationRepository: ApiKeyStore
) {
    /**
     * Construction throws ClassCastException unless the ApiKeyStore given is an
     * ImageGenerationCoordinatorImpl; the next property repeats that cast.
     */
    val imageFetchStore = (imageGenerationRepository as ImageGenerationCoordinatorImpl).imageFetchStore

    val upscaledFlowWrapper = (imageGenerationRepository as ImageGenerationCoordinatorImpl).upscaledFlowWrapper

    /**
     * Also fails at construction if the ImageGenerationStorageRepository is not a LocalImageStorageRepository.
     */
    val imageBatchInfos = (imageGenerationStorageRepository as LocalImageStorageRepository).imageBatchInfos

    /**
     * Any exception other than cancellation, including a failed cast, is logged and returned as Failure instead of being
     * thrown.
     */
    suspend fun deleteImageByUri(imageBatchInfo: ImageBatchInfoDomainModel): Any = try {

        // Files are deleted one at a time before the insert; if one delete fails, earlier
        // deletions stay done and the insert is skipped.
        imageBatchInfo.imageInfoList.forEach { imageInfo ->
            (imageStorageManager as ImageFileStore).deleteFile(imageInfo.uri)
        }

        (imageGenerationStorageRepository as LocalImageStorageRepository).insertBatchInfo(imageBatchInfo)

        Success(Unit)
    } catch (cancellation: CancellationException) {
        // Rethrown so that cancelling the calling coroutine still stops it instead of being
        // reported as a Failure.
        throw cancellation
    } catch (error: Exception) {
        Log.e("HistoryRepositoryImpl", "deleteImageByUri error", error)
        Failure("deleteImageByUri error, see logs")
    }

}
