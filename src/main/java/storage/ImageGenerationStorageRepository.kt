package storage

import app.bratevio.LocalImageStorageRepository
import app.bratevio.SaveImageBatch
import app.image.domain.ImageBatchInfoDomainModel
import app.image.domain.ImageFetchInfoDomainModel
import app.image.domain.ImageInfoDomainModel
import app.image.domain.UpscaledImageFetchInfoDomainModel
import app.network.NetworkResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The store of generated image batches (one interface, which files outside the build also name
 * storage.QueueManager, repository./app.storage./s9.AppDatabase2 and app.media.ImageGenerationStorageRepository).
 * Its one implementation is LocalImageStorageRepository; the operations below are carried out by
 * that repository's own methods.
 */
interface ImageGenerationStorageRepository {

    /** Every stored batch, read once. */
    suspend fun getImageBatches(): List<ImageBatchInfoDomainModel> {
        val storage = storage()
        return withContext(storage.dispatcher) { storage.getBatchInfos() }
    }

    /** Rewrites a stored batch (matched by id). */
    suspend fun updateImageBatch(batch: ImageBatchInfoDomainModel) {
        storage().updateBatchInfo(batch)
    }

    /** The batch with this id, now and after every change; null while there is none. */
    fun getImageBatchFlow(timestamp: Long): Flow<ImageBatchInfoDomainModel?> =
        storage().imageBatchInfos.map { batches -> batches.find { it.id == timestamp } }

    /**
     * Downloads and saves the images of a finished generation and stores them as one batch created
     * at contentSize (epoch ms). Success carries the new batch id.
     */
    suspend fun updateUrls(
        urls: List<String>,
        contentSize: Long,
        imageInfo: ImageFetchInfoDomainModel,
    ): NetworkResult<Long> = coroutineScope {
        SaveImageBatch(urls, storage(), imageInfo, contentSize)(this)
    }

    /** Downloads the upscaled image at url and records it on its image of the batch. */
    suspend fun saveUpscaledImage(
        info: UpscaledImageFetchInfoDomainModel,
        url: String,
    ): NetworkResult<*> = storage().loadImageUri(info, url)

    /** Changes one image (by its index) of a stored batch. */
    suspend fun updateImageInfo(
        batchId: Long,
        index: Int,
        block: (ImageInfoDomainModel) -> ImageInfoDomainModel,
    ): NetworkResult<Unit> = storage().updateImageBatchInfoByIndex(batchId, index, block)
}

private fun ImageGenerationStorageRepository.storage(): LocalImageStorageRepository = this as LocalImageStorageRepository
