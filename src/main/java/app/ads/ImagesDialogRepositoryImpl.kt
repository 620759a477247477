package app.ads

import apikeys.ApiKeyStore
import app.download.GalleryExporter
import app.image.domain.BratevioIntermediateImageDomain
import app.image.domain.ImageBatchInfoDomainModel
import app.image.domain.ImageInfoDomainModel
import app.image.domain.UpscaledImageFetchInfoDomainModel
import app.network.NetworkResult
import app.result.Either
import images.AccountStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import storage.ImageGenerationStorageRepository

/**
 * What the images dialog (app.images.ImagesInteractor) reads and changes: the stored batches, the
 * running jobs of the generation coordinator, gallery export, unlocking, deleting and upscaling
 * single images.
 */
class ImagesDialogRepositoryImpl(
    val imageGenerationStorageRepository: ImageGenerationStorageRepository,
    private val coordinator: ApiKeyStore,
    private val fileStore: AccountStore,
    gallery: GalleryExporter,
) {
    /** Number of generation requests (text or image to image) still running. */
    val generationState: Flow<Int> = coordinator.imageFetchStore.map { it.size }

    /** Upscale jobs still running, to mark their images as upscaling. */
    val unlockRepository: Flow<List<UpscaledImageFetchInfoDomainModel>> =
        coordinator.upscaledFlowWrapper.map { jobs -> jobs.filterIsInstance<UpscaledImageFetchInfoDomainModel>() }

    /** "Download": copy the shown image into the gallery. */
    val downloader: GalleryExporter = gallery

    /** "Save": copy the shown image into the gallery under the prompt's name. */
    val uri: GalleryExporter = gallery

    val upscaleService: UpscaleService = UpscaleService(coordinator)

    /** Removes one image from its batch and deletes its files. */
    suspend fun deleteSingleImage(
        imageBatch: ImageBatchInfoDomainModel,
        imageInfo: ImageInfoDomainModel,
    ): NetworkResult<Unit> = try {
        val stored = imageBatch.imageInfoList.firstOrNull { it.index == imageInfo.index }
            ?: return NetworkResult.Failure("No image ${imageInfo.index} in batch ${imageBatch.id}")
        imageGenerationStorageRepository.updateImageBatch(
            imageBatch.copy(imageInfoList = imageBatch.imageInfoList.filter { it.index != imageInfo.index })
        )
        fileStore.deleteFile(stored.uri)
        stored.upscaledUri?.let { fileStore.deleteFile(it) }
        NetworkResult.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResult.Failure(e.message.toString())
    }

    /** Makes a premium-locked image of the batch free to view (after the rewarded ad). */
    suspend fun unlockImage(
        imageBatch: ImageBatchInfoDomainModel,
        imageInfo: ImageInfoDomainModel,
    ): NetworkResult<Unit> =
        imageGenerationStorageRepository.updateImageInfo(imageBatch.id, imageInfo.index) { it.copy(isPrem = false) }

    /** Upscales one image of a stored batch through the coordinator. */
    class UpscaleService(private val coordinator: ApiKeyStore) {
        suspend fun upscaleImage(
            imageBatch: ImageBatchInfoDomainModel,
            index: Int,
            onProgress: ((BratevioIntermediateImageDomain) -> Unit)?,
        ): Either<app.error.ErrorReason, Unit> = coordinator.sendUpdateImageRequest(imageBatch, index, onProgress)
    }
}
