package apikeys

import android.graphics.Bitmap
import app.error.ErrorReason
import app.image.domain.BratevioIntermediateImageDomain
import app.image.domain.ImageBatchInfoDomainModel
import app.image.domain.ImageFetchInfo
import app.image.domain.ImageFetchInfoDomainModel
import app.image.domain.ImageStyle
import app.result.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The image generation repository (one interface, also named app.coordinator./generation./
 * app.ads./r9.ApiKeyStore); implemented by ads.loader.ImageGenerationCoordinatorImpl.
 * Generations succeed with the id of the stored batch.
 */
interface ApiKeyStore {

    /** The generations still running. */
    val imageFetchStore: Flow<List<ImageFetchInfoDomainModel>>

    /** Every request still running: generations first, then upscales. */
    val imageWorker: Flow<List<ImageFetchInfo>>

    /** The upscales still running. */
    val upscaledFlowWrapper: StateFlow<List<ImageFetchInfo>>

    /** Resumes the requests stored before the app was closed. */
    suspend fun startImageFetching()

    suspend fun sendImageToImageRequest(
        bitmap: Bitmap,
        style: ImageStyle?,
        enhancedPrompt: String,
        onProgress: ((BratevioIntermediateImageDomain) -> Unit)?
    ): Either<ErrorReason, Long>

    suspend fun sendUpdateImageRequest(
        imageBatchDomainModel: ImageBatchInfoDomainModel,
        imageIndex: Int,
        upscaleCallback: ((BratevioIntermediateImageDomain) -> Unit)?
    ): Either<ErrorReason, Unit>

    suspend fun sendTextToImageRequest(
        userPrompt: String,
        enhancedPrompt: String,
        style: ImageStyle?,
        generateNewImageAboutGenerate: ((BratevioIntermediateImageDomain) -> Unit)?
    ): Either<ErrorReason, Long>
}
