/*
 * Submits Bratevio image jobs (text-to-image, image-to-image and upscale), keeps each pending job
 * as a Room row, polls the service until the job finishes, fails or runs out of time, and passes
 * the result to ImageGenerationStorageRepository. Each send method goes through
 * insertAndFetchImage or insertUpscaledRequest, which write the row first and then run
 * processImageFetch or processUpscaledImage. Those two delete the row unless the poll timed out,
 * so startImageFetching can reload leftover rows later and resume them. Requests in progress are
 * mirrored in two MutableStateFlow lists, which updateFetchStateFlow changes with a
 * compare-and-set loop and the public flows expose. The injected storage repository must really be
 * a LocalImageStorageRepository, because it is cast to one to reach the DAO.
 */
package ads.loader

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.image.domain.ImageFetchInfo as FetchInfoDomainModel
import app.image.domain.ImageFetchInfoDomainModel
import app.image.domain.ImageBatchInfoDomainModel
import app.image.domain.UpscaledImageFetchInfoDomainModel
import app.image.domain.BratevioIntermediateImageDomain
import app.image.domain.ModelGeneration as GenerationModel
import app.image.domain.RequestType
import app.image.domain.ImageStyle
import app.error.LocalStorageError
import app.error.ServerError
import app.error.TimeoutReached
import app.error.ErrorReason
import app.imagebatch.ImageFetchInfo
import app.imagebatch.ImageModelType
import app.imagebatch.RequestType as RequestTypeEntity
import app.imagebatch.StyleItem
import app.imagebatch.UpscaledImageFetchInfo
import app.imagegen.GenerationPhotoLinkRepository
import app.bratevio.BratevioRepository
import app.bratevio.LocalImageStorageRepository
import config.FirebaseConfig
import apikeys.ApiKeyStore
import storage.ImageGenerationStorageRepository
import app.model.MidjourneyImageFetchResponseDomainModel
import app.result.ApiFailure
import app.result.ApiSuccess
import app.result.Either
import app.result.EitherError
import app.result.EitherFailure
import app.result.EitherSuccess
import app.bratevio.fetchImage
import app.bratevio.upscaleImage
import app.image.store.database
import app.image.store.deleteImageFetchInfo
import app.image.store.deleteUpscaledImageFetchInfo
import app.image.store.insertImageFetchInfo
import app.image.store.insertUpscaledImageFetchInfo

class ImageGenerationCoordinatorImpl (
    private val context: Context,
    dispatcher: CoroutineDispatcher,
    private val bratevioRepository: BratevioRepository,
    private val imageGenerationStorageRepository: ImageGenerationStorageRepository,
    private val imgBBRepositoryRepository: GenerationPhotoLinkRepository,
    private val firebaseConfig: FirebaseConfig,
) : ApiKeyStore {

    init {
        // Область создаётся на диспетчере, но не сохраняется
        CoroutineScope(dispatcher)
    }

    /**
     * Holds the plain generation requests in progress; typed as the base FetchInfoDomainModel so
     * that updateFetchStateFlow can serve both lists.
     */
    private val imageFlow = MutableStateFlow<List<FetchInfoDomainModel>>(emptyList())
    /**
     * Holds the upscale requests in progress; updateImageState routes only
     * UpscaledImageFetchInfoDomainModel entries here.
     */
    private val upscaledImageFlow = MutableStateFlow<List<FetchInfoDomainModel>>(emptyList())

    /**
     * Exposes only the ImageFetchInfoDomainModel entries of imageFlow, so consumers get the typed
     * list without casting.
     */
    override val imageFetchStore = imageFlow.map { images -> images.filterIsInstance<ImageFetchInfoDomainModel>() }
    /**
     * Emits the concatenation of both lists, plain requests first, whenever either flow changes,
     * giving one view of all work in progress.
     */
    override val imageWorker = combine(imageFlow, upscaledImageFlow) { images, upscaledImages -> images + upscaledImages }

    override val upscaledFlowWrapper = upscaledImageFlow.asStateFlow()

    /**
     * Polls fetchImage for the task id passed as userPrompt until the task finishes, fails or the
     * API call fails, waiting `delay` ms between polls. With firstlyFetch the time limit is not
     * checked; the loop ends instead as soon as progress is above zero and returns TimeoutReached,
     * which callers read as "still running". Without it, polling stops once more than timeFetch ms
     * have passed, also with TimeoutReached.
     */
    private suspend fun fetchBratevioImage(
        userPrompt: String,
        timeFetch: Long,
        delay: Long,
        onProgress: ((BratevioIntermediateImageDomain) -> Unit)?,
        firstlyFetch: Boolean = false
    ): Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
        // Caches the last preview URL together with its cropped bitmap, so an unchanged preview is
        // not downloaded again and a failed download can fall back to the previous picture.
        var lastFetchedImage: Pair<String, Bitmap>? = null
        val startTime = System.currentTimeMillis()

        while (true) {
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - startTime
            Log.d(TAG, "fetchBratevioImage time: $elapsedTime")
            Log.d(TAG, "fetchBratevioImage timeFetch: $timeFetch")
            // The time check runs before each request. For example, with timeFetch 60000 and a
            // 1000 ms delay, about 60 polls happen before the loop breaks.
            if (!firstlyFetch && elapsedTime > timeFetch) break

            val response = bratevioRepository.fetchImage(userPrompt)
            Log.d(TAG, "fetchBratevioImage response: $response")
            // Status checks run in a fixed order: finished returns, processing reports progress,
            // failed returns, and a transport failure returns EitherError. Any other status simply
            // waits and polls again.
            if (response is ApiSuccess && response.data.status == "finished") {
                Log.d(TAG, "fetchBratevioImage response FINISHED")
                val taskResult = response.data.taskResult
                return EitherSuccess(
                    MidjourneyImageFetchResponseDomainModel(
                        response.data.taskId,
                        taskResult?.images,
                        taskResult?.imageId,
                        response.data.meta?.imageSize
                    )
                )
            }
            if (response is ApiSuccess && response.data.status == "processing") {
                Log.d(TAG, "fetchBratevioImage response PROCESSING")
                val localProgress = response.data.taskResult?.progress
                Log.d(TAG, "fetchBratevioImage localProgress $localProgress")
                if (localProgress != null && localProgress > 0) {
                    // In the first phase, any progress above zero ends the quick poll, so the
                    // caller can switch to the faster polling cycle.
                    if (firstlyFetch) break
                    Log.d(TAG, "fetchBratevioImage localProgress $localProgress")
                    // Only the first intermediate image is used, and it is downloaded only when
                    // its URL differs from the cached one.
                    val intermediateImageUrl = response.data.taskResult?.intermediateImages?.firstOrNull()
                    var finalImage: Bitmap? = null
                    if (intermediateImageUrl != null) {
                        finalImage = if (lastFetchedImage?.first != intermediateImageUrl) {
                            when (val downloadResult = downloadImageAndConvertToBitmap(intermediateImageUrl)) {
                                is ApiSuccess -> {
                                    // Берём левую верхнюю четверть сетки превью
                                    val fullImage = downloadResult.data
                                    // Halving both sides keeps the top-left quarter. A 2048×2048
                                    // grid becomes a 1024×1024 bitmap starting at (0, 0).
                                    val croppedImage = Bitmap.createBitmap(
                                        fullImage, 0, 0, fullImage.width / 2, fullImage.height / 2
                                    )
                                    lastFetchedImage = Pair(intermediateImageUrl, croppedImage)
                                    croppedImage
                                }
                                is ApiFailure -> null
                            }
                        } else {
                            lastFetchedImage?.second
                        }
                    }
                    // If there is no URL or the download failed, the previous cropped bitmap is
                    // reported, which is null before the first successful download.
                    if (finalImage == null) finalImage = lastFetchedImage?.second
                    onProgress?.invoke(BratevioIntermediateImageDomain(localProgress, finalImage))
                }
            }
            if (response is ApiSuccess && response.data.status == "failed") {
                Log.d(TAG, "fetchBratevioImage response FAILED")
                return EitherFailure(ServerError.INSTANCE)
            }
            // The transport error message is passed on as EitherError, unlike a service-side
            // "failed", which becomes ServerError.
            if (response is ApiFailure) return EitherError(response.message)

            delay(delay)
        }
        // Reached both on the time limit and on the firstlyFetch break when progress appears.
        return EitherFailure(TimeoutReached.INSTANCE)
    }

    /**
     * Resumes requests whose rows survived a previous run: it reads both tables, maps the rows to
     * domain models and then handles each one in turn. Each call waits until its own poll is done.
     * Upscale requests are resumed before plain image requests.
     */
    override suspend fun startImageFetching() {
        // Загрузка незавершённых запросов из базы
        val imageFetchDao = (imageGenerationStorageRepository as LocalImageStorageRepository).imageFetchInfoDao
        // Queries with raw Room helpers instead of DAO methods. The cursor and the acquired query
        // must be closed and released in the finally block below, or the pooled query and the
        // cursor would leak.
        val imageFetchQuery = RoomSQLiteQuery.acquire("SELECT * FROM ImageFetchInfo", 0)
        imageFetchDao.database.assertNotSuspendingTransaction()
        val imageCursor = query(imageFetchDao.database, imageFetchQuery, false, null)
        val imageFetchEntities = try {
            val idIndex = getColumnIndexOrThrow(imageCursor, "id")
            val promptIndex = getColumnIndexOrThrow(imageCursor, "prompt")
            val apiPromptIndex = getColumnIndexOrThrow(imageCursor, "apiPrompt")
            val requestTypeIndex = getColumnIndexOrThrow(imageCursor, "requestType")
            val styleItemIndex = getColumnIndexOrThrow(imageCursor, "styleItem")
            val requestModelGenerationIndex = getColumnIndexOrThrow(imageCursor, "requestModelGeneration")
            val entities = ArrayList<ImageFetchInfo>(imageCursor.count)
            while (imageCursor.moveToNext()) {
                val id = imageCursor.getString(idIndex)
                val prompt = imageCursor.getString(promptIndex)
                val apiPrompt = imageCursor.getString(apiPromptIndex)
                // Enum columns are stored by name; valueOf throws IllegalArgumentException for a
                // name the enum does not have, which aborts the whole reload.
                val requestType = RequestTypeEntity.valueOf(imageCursor.getString(requestTypeIndex))
                val styleItem = StyleItem.valueOf(imageCursor.getString(styleItemIndex))
                val requestModelGenerationValue = imageCursor.getString(requestModelGenerationIndex)
                // A null column gives a null model, and an unrecognised string throws before any
                // row is processed.
                val requestModelGeneration = when {
                    requestModelGenerationValue == null -> null
                    requestModelGenerationValue == "BRATEVIO" -> ImageModelType.BRATEVIO
                    requestModelGenerationValue == "STABLE_DIFFUSION" -> ImageModelType.STABLE_DIFFUSION
                    else -> throw IllegalArgumentException(
                        "Can't convert value to enum, unknown value: $requestModelGenerationValue"
                    )
                }
                entities.add(ImageFetchInfo(id, prompt, apiPrompt, requestType, styleItem, requestModelGeneration))
            }
            entities
        } finally {
            imageCursor.close()
            imageFetchQuery.release()
        }
        // Converts entity enums to domain enums by name. NO_STYLE becomes a null style, mirroring
        // the reverse conversion in insertAndFetchImage.
        val imageFetchInfos = imageFetchEntities.map { entity ->
            val requestType = RequestType.valueOf(entity.requestType.name)
            val style = if (entity.styleItem == StyleItem.NO_STYLE) null else ImageStyle.valueOf(entity.styleItem.name)
            val model = GenerationModel.valueOf(entity.requestModelGeneration!!.name)
            ImageFetchInfoDomainModel(entity.id, entity.prompt, entity.apiPrompt, style, requestType, model)
        }

        val upscaledQuery = RoomSQLiteQuery.acquire("SELECT * FROM UpscaledImageFetchInfo", 0)
        imageFetchDao.database.assertNotSuspendingTransaction()
        val upscaledCursor = query(imageFetchDao.database, upscaledQuery, false, null)
        val upscaledEntities = try {
            val idIndex = getColumnIndexOrThrow(upscaledCursor, "id")
            val idImageBatchStorageIndex = getColumnIndexOrThrow(upscaledCursor, "idImageBatchStorage")
            val indexUpscaledImageIndex = getColumnIndexOrThrow(upscaledCursor, "indexUpscaledImage")
            val entities = ArrayList<UpscaledImageFetchInfo>(upscaledCursor.count)
            while (upscaledCursor.moveToNext()) {
                val id = upscaledCursor.getString(idIndex)
                val idImageBatchStorage = upscaledCursor.getLong(idImageBatchStorageIndex)
                val indexUpscaledImage = upscaledCursor.getInt(indexUpscaledImageIndex)
                entities.add(UpscaledImageFetchInfo(indexUpscaledImage, idImageBatchStorage, id))
            }
            entities
        } finally {
            upscaledCursor.close()
            upscaledQuery.release()
        }
        val upscaledFetchInfos = upscaledEntities.map { entity ->
            UpscaledImageFetchInfoDomainModel(entity.indexUpscaledImage, entity.idImageBatchStorage, entity.id)
        }

        for (upscaledFetchInfo in upscaledFetchInfos) {
            // The fetch step for each resumed request is an object built from this coordinator and
            // the stored info, and processUpscaledImage only invokes it.
            processUpscaledImage(upscaledFetchInfo, FirstStepLambda(this, upscaledFetchInfo))
        }
        for (imageFetchInfo in imageFetchInfos) {
            processImageFetch(imageFetchInfo, SecondStepLambda(this, imageFetchInfo))
        }
    }

    /**
     * Polls a request in up to three phases, each starting only if the previous one returned
     * TimeoutReached. First comes a 5 s cycle with no time limit until progress appears, then 60 s
     * of polling every 1 s, then 180 s of polling every 15 s. When attachToFlow is set, the
     * request shows in the state flows for exactly the time this method runs.
     */
    internal suspend fun backgroundFetchImageNoResolve(
        imageInfo: FetchInfoDomainModel,
        onProgress: ((BratevioIntermediateImageDomain) -> Unit)?,
        attachToFlow: Boolean
    ): Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
        if (attachToFlow) updateImageState(imageInfo, ModelGeneration.ADD, null)
        // The initial TimeoutReached is what is returned if the first call throws before assigning
        // a result.
        var fetchResponse: Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> = EitherFailure(TimeoutReached.INSTANCE)
        try {
            // The 40000 ms limit has no effect here, because firstlyFetch skips the time check.
            fetchResponse = fetchBratevioImage(imageInfo.commonId, 40000L, 5000L, onProgress, true)
            Log.d(TAG, "fullFetchImages: firstlyFetch $fetchResponse")
            // Checks equality against a freshly built EitherFailure(TimeoutReached.INSTANCE), not
            // the type, so it depends on how EitherFailure implements equals.
            if (fetchResponse == EitherFailure(TimeoutReached.INSTANCE)) {
                fetchResponse = fetchBratevioImage(imageInfo.commonId, 60000L, 1000L, onProgress)
                Log.d(TAG, "fullFetchImages: hotResponse $fetchResponse")
            }
            if (fetchResponse == EitherFailure(TimeoutReached.INSTANCE)) {
                fetchResponse = fetchBratevioImage(imageInfo.commonId, 180000L, 15000L, onProgress)
                Log.d(TAG, "fullFetchImages: coldFetch $fetchResponse")
            }
        } finally {
            // Runs in finally, so the entry leaves the flow even on an exception or coroutine
            // cancellation.
            if (attachToFlow) updateImageState(imageInfo, ModelGeneration.REMOVE, null)
        }
        return fetchResponse
    }

    /**
     * Runs the fetch step, clears the stored row unless the result is a timeout, and on success
     * stores the returned image URLs. It returns the Long from updateUrls; any non-success poll,
     * missing data or failed update becomes ServerError.
     */
    private suspend fun processImageFetch(
        imageInfo: ImageFetchInfoDomainModel,
        fetch: suspend () -> Either<ErrorReason, MidjourneyImageFetchResponseDomainModel>
    ): Either<ErrorReason, Long> {
        val processBratevioResponse = fetch()
        // A timed-out request keeps its row, so startImageFetching can pick it up again. Finished,
        // failed and errored requests are removed.
        if (processBratevioResponse != EitherFailure(TimeoutReached.INSTANCE)) {
            (imageGenerationStorageRepository as LocalImageStorageRepository).imageFetchInfoDao.deleteImageFetchInfo(imageInfo.id)
        }
        if (processBratevioResponse !is EitherSuccess) return EitherFailure(ServerError.INSTANCE)
        val images = processBratevioResponse.value.images
        val imageSize = processBratevioResponse.value.imageSize
        // Both the URL list and the size are required. If either is missing the response counts as
        // a server error even though the task finished.
        if (images == null || imageSize == null) return EitherFailure(ServerError.INSTANCE)
        // The reported size is multiplied by 1000; an imageSize of 512 gives a contentSize of
        // 512000.
        val updateResponse = imageGenerationStorageRepository.updateUrls(
            urls = images,
            contentSize = 1000 * imageSize,
            imageInfo = imageInfo
        )
        return if (updateResponse is ApiSuccess) EitherSuccess(updateResponse.data) else EitherFailure(ServerError.INSTANCE)
    }

    /**
     * Runs the upscale fetch step, removes the stored row unless it timed out, and saves the
     * resulting imageId against the stored batch and index. On success it returns the poll
     * response so that callers can read its taskId.
     */
    private suspend fun processUpscaledImage(
        upscaledImageFetchInfo: UpscaledImageFetchInfoDomainModel,
        fetch: suspend () -> Either<ErrorReason, MidjourneyImageFetchResponseDomainModel>
    ): Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
        val processBratevioResponse = fetch()
        if (processBratevioResponse != EitherFailure(TimeoutReached.INSTANCE)) {
            (imageGenerationStorageRepository as LocalImageStorageRepository).imageFetchInfoDao
                .deleteUpscaledImageFetchInfo(upscaledImageFetchInfo.id)
        }
        if (processBratevioResponse !is EitherSuccess) {
            // EitherError keeps its message; a timeout, a service failure or any other failure
            // becomes ServerError.
            return when (processBratevioResponse) {
                is EitherError -> processBratevioResponse
                else -> EitherFailure(ServerError.INSTANCE)
            }
        }
        // A finished task without an imageId is reported as LocalStorageError, before anything is
        // saved.
        val imageId = processBratevioResponse.value.imageId ?: return EitherFailure(LocalStorageError.INSTANCE)
        val saveResponse = imageGenerationStorageRepository.saveUpscaledImage(upscaledImageFetchInfo, imageId)
        return if (saveResponse is ApiSuccess) {
            EitherSuccess(processBratevioResponse.value)
        } else {
            EitherFailure(ServerError.INSTANCE)
        }
    }

    /**
     * Writes the request row before polling, so that a request interrupted mid-poll can be resumed
     * by startImageFetching. Domain enums map to entity enums by name, and a null style is stored
     * as NO_STYLE.
     */
    private suspend fun insertAndFetchImage(
        imageInfo: ImageFetchInfoDomainModel,
        onProgress: ((BratevioIntermediateImageDomain) -> Unit)?
    ): Either<ErrorReason, Long> {
        val requestType = RequestTypeEntity.valueOf(imageInfo.requestType.name)
        val model = ImageModelType.valueOf(imageInfo.requestModelGeneration.name)
        val styleItem = imageInfo.styleItem?.let { StyleItem.valueOf(it.name) } ?: StyleItem.NO_STYLE
        (imageGenerationStorageRepository as LocalImageStorageRepository).imageFetchInfoDao.insertImageFetchInfo(
            ImageFetchInfo(imageInfo.id, imageInfo.prompt, imageInfo.apiPrompt, requestType, styleItem, model)
        )
        return processImageFetch(imageInfo, ThirdStepLambda(this, imageInfo, onProgress))
    }

    /**
     * Writes the upscale row before polling, with the same reason as insertAndFetchImage, then
     * polls through processUpscaledImage.
     */
    private suspend fun insertUpscaledRequest(
        imageInfo: UpscaledImageFetchInfoDomainModel,
        onProgress: ((BratevioIntermediateImageDomain) -> Unit)?
    ): Either<ErrorReason, MidjourneyImageFetchResponseDomainModel> {
        (imageGenerationStorageRepository as LocalImageStorageRepository).imageFetchInfoDao.insertUpscaledImageFetchInfo(
            UpscaledImageFetchInfo(imageInfo.indexUpscaledImage, imageInfo.idImageBatchStorage, imageInfo.id)
        )
        return processUpscaledImage(imageInfo, FourthStepLambda(this, imageInfo, onProgress))
    }

    /// Отправка изображения и запроса на генерацию в Bratevio
    override suspend fun sendImageToImageRequest(
        bitmap: Bitmap,
        style: ImageStyle?,
        enhancedPrompt: String,
        onProgress: ((BratevioIntermediateImageDomain) -> Unit)?
    ): Either<ErrorReason, Long> {

        // The PNG is written into memory and Base64-encoded without line breaks, so the string can
        // be sent in one piece to generateLink, whose returned link becomes the source image of
        // the job.
        val stream = ByteArrayOutputStream()
        val base64String = stream.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()
            Base64.encodeToString(byteArray, Base64.NO_WRAP)
        }

        val linkResponse = imgBBRepositoryRepository.generateLink(base64String)
        Log.d(TAG, "sendImageToImageRequest: $linkResponse")
        if (linkResponse !is ApiSuccess) return EitherFailure(ServerError.INSTANCE)
        // A blank prompt sends only style, parameters and version, e.g. "<style> <params> --v
        // 6.0". Otherwise the prompt is wrapped as "(cat):.<style without colons> <params> --niji
        // 6" when a style is set.
        val enhancedPromptWithVersion = if (enhancedPrompt.isBlank()) {
            "${getStylePrompt(style, context)} ${firebaseConfig.bratevioParameters} ${getVersionSuffix(style)}"
        } else {
            "($enhancedPrompt):.${getStylePrompt(style, context).replace(":", "")} " +
                "${firebaseConfig.bratevioParameters} ${getVersionSuffix(style)}"
        }
        // The returned data is the task id, and it becomes the request's id and commonId for
        // polling and for the stored row.
        val result = bratevioRepository.generateImage(enhancedPromptWithVersion, linkResponse.data)
        if (result !is ApiSuccess) return EitherFailure(ServerError.INSTANCE)
        // The row keeps the user's enhancedPrompt as the prompt and the full built string as
        // apiPrompt.
        val imageFetchInfo = ImageFetchInfoDomainModel(
            result.data,
            enhancedPrompt,
            enhancedPromptWithVersion,
            style,
            RequestType.IMAGE_TO_IMAGE,
            GenerationModel.BRATEVIO
        )
        return insertAndFetchImage(imageFetchInfo, onProgress)
    }

    /// Отправка запроса на обновление изображения
    override suspend fun sendUpdateImageRequest(
        imageBatchDomainModel: ImageBatchInfoDomainModel,
        imageIndex: Int,
        upscaleCallback: ((BratevioIntermediateImageDomain) -> Unit)?
    ): Either<ErrorReason, Unit> {
        Log.d(TAG, "sendUpdateImageRequest: imageBatchDomainModel $imageBatchDomainModel")
        val imageInfo = imageBatchDomainModel.imageInfoList.find { it.index == imageIndex } ?: return EitherFailure(ServerError.INSTANCE)
        Log.d(TAG, "sendUpdateImageRequest: imageInfo $imageInfo")
        val upscaledTaskId = imageInfo.upscaledTaskId
        // The placeholder's id is the existing upscaled task id when there is one, else the batch
        // task id. UPDATE later looks it up by this value.
        val pendingUpscaledInfo = UpscaledImageFetchInfoDomainModel(
            imageIndex,
            imageBatchDomainModel.id,
            upscaledTaskId ?: imageBatchDomainModel.taskId
        )
        updateImageState(pendingUpscaledInfo, ModelGeneration.ADD, null)
        // The elvis branch also runs when upscaleImage itself returns null. In that branch
        // return@run yields an ApiFailure as the value of upscaleResponse and does not leave the
        // method.
        val upscaleResponse = upscaledTaskId?.let {
            Log.d(TAG, "sendUpdateImageRequest: upscaledTaskId $it")
            bratevioRepository.upscaleImage(it, "creative")
        } ?: run {
            val firstUpscaledImageResponse =
                bratevioRepository.upscaleImage(imageBatchDomainModel.taskId, imageIndex.toString())
            if (firstUpscaledImageResponse !is ApiSuccess) {
                return@run ApiFailure("firstUpscaledImageResponse failed")
            }
            // The new task id is written into the batch, so a later call for the same image takes
            // the direct "creative" path.
            imageGenerationStorageRepository.updateImageInfo(imageBatchDomainModel.id, imageIndex) { info ->
                info.copy(upscaledTaskId = firstUpscaledImageResponse.data.taskId)
            }
            // Waits for the first upscale to finish without progress callbacks, then uses its
            // taskId for the creative upscale.
            val upscaledFirstFetchResponse = insertUpscaledRequest(
                UpscaledImageFetchInfoDomainModel(
                    imageInfo.index,
                    imageBatchDomainModel.id,
                    firstUpscaledImageResponse.data.taskId
                ),
                null
            )
            if (upscaledFirstFetchResponse !is EitherSuccess) {
                return@run ApiFailure("upscaledFirstFetchResponse failed")
            }
            bratevioRepository.upscaleImage(upscaledFirstFetchResponse.value.taskId, "creative")
        }
        // Every failure along either path ends here: the placeholder is removed and ServerError is
        // returned.
        if (upscaleResponse !is ApiSuccess) {
            updateImageState(pendingUpscaledInfo, ModelGeneration.REMOVE, null)
            return EitherFailure(ServerError.INSTANCE)
        }
        val upscaledImageInfo = UpscaledImageFetchInfoDomainModel(
            imageInfo.index,
            imageBatchDomainModel.id,
            upscaleResponse.data.taskId
        )
        // Replaces the entry whose commonId equals the placeholder id with the new task's info, or
        // appends it if no entry matches.
        updateImageState(upscaledImageInfo, ModelGeneration.UPDATE, pendingUpscaledInfo.id)
        // The fetch step (FourthStepLambda, flag false) adds no entry of its own, so the REMOVE
        // below drops the entry placed by UPDATE.
        val fetchResult = try {
            insertUpscaledRequest(upscaledImageInfo, upscaleCallback)
        } catch (e: Throwable) {
            updateImageState(upscaledImageInfo, ModelGeneration.REMOVE, null)
            throw e
        }
        // Drops the response payload, keeping only success or the failure unchanged.
        val result: Either<ErrorReason, Unit> = try {
            when (fetchResult) {
                is EitherSuccess -> EitherSuccess(Unit)
                is EitherFailure -> fetchResult
                is EitherError -> fetchResult
            }
        } catch (e: Exception) {
            EitherError(e.message.toString())
        }
        // Removes the UPDATE entry after a normal return, whether the poll succeeded or not.
        updateImageState(upscaledImageInfo, ModelGeneration.REMOVE, null)
        return result
    }

    /// Отправка текста на сервер Bratevio и получение ответа с текстом и множеством картинок
    override suspend fun sendTextToImageRequest(
        userPrompt: String,
        enhancedPrompt: String,
        style: ImageStyle?,
        generateNewImageAboutGenerate: ((BratevioIntermediateImageDomain) -> Unit)?
    ): Either<ErrorReason, Long> {
        Log.d(TAG, "sendTextToImageRequest: userPrompt $userPrompt")
        val stylePrompt = getStylePrompt(style, context)
        val bratevioParameters = firebaseConfig.bratevioParameters
        val version = getVersionSuffix(style)
        val enhancedPromptWithVersion = "$enhancedPrompt $stylePrompt $bratevioParameters $version"
        val result = bratevioRepository.generateImage(enhancedPromptWithVersion, null)
        if (result !is ApiSuccess) return EitherFailure(ServerError.INSTANCE)
        val imageFetchInfo = ImageFetchInfoDomainModel(
            result.data,
            userPrompt,
            enhancedPrompt,
            style,
            RequestType.TEXT_TO_IMAGE,
            GenerationModel.BRATEVIO
        )
        return insertAndFetchImage(imageFetchInfo, generateNewImageAboutGenerate)
    }

    /**
     * Преобразует тип изображения (Enum) в НК версию модели
     * Bratevio
     */
    private fun getVersionSuffix(style: ImageStyle?) = if (style == null) "--v 6.0" else "--niji 6"

    /**
     * Обновляет состояние нужного MutableStateFlow в зависимости от типа запроса.
     */
    private fun updateImageState(imageInfo: FetchInfoDomainModel, modelGeneration: ModelGeneration, id: String?) {
        // Sends upscale entries to upscaledImageFlow and plain entries to imageFlow. Both lists
        // feed imageWorker.
        when (imageInfo) {
            is UpscaledImageFetchInfoDomainModel -> updateFetchStateFlow(id, upscaledImageFlow, imageInfo, modelGeneration)
            is ImageFetchInfoDomainModel -> updateFetchStateFlow(id, imageFlow, imageInfo, modelGeneration)
        }
    }

    /**
     * Обновляет состояние MutableStateFlow с поддержкой операций ADD, REMOVE и UPDATE.
     *
     * Пример использования:
     * updateFetchStateFlow(providedId, flow, imageInfo, ModelGeneration.ADD)
     */
    private fun updateFetchStateFlow(
        id: String?,
        flow: MutableStateFlow<List<FetchInfoDomainModel>>,
        imageInfo: FetchInfoDomainModel,
        modelGeneration: ModelGeneration
    ) {
        // Copies the current list, applies the change, and retries if another caller changed the
        // flow in the meantime. compareAndSet compares lists by equals, so concurrent updates from
        // different coroutines are not lost.
        do {
            val currentState = flow.value
            val updatedList = currentState.toMutableList()
            when (modelGeneration) {
                ModelGeneration.ADD -> {
                    // Добавляем новый элемент
                    updatedList.add(imageInfo)
                }

                ModelGeneration.REMOVE -> {
                    // Удаляем элемент
                    updatedList.remove(imageInfo)
                }

                ModelGeneration.UPDATE -> {
                    // Обновляем существующий элемент по id ИЛИ добавляем новый если он не найден
                    Log.d(TAG, "updateFetchStateFlow: UPDATE updatedList = $updatedList")
                    Log.d(TAG, "updateFetchStateFlow: UPDATE it.commonId = ${imageInfo.commonId}")
                    // Matches on commonId against the id argument. For example, with entries [t1,
                    // t2] and id "t2", the second entry is replaced; with id "t9", imageInfo is
                    // appended.
                    val index = updatedList.indexOfFirst { it.commonId == id }
                    Log.d(TAG, "updateFetchStateFlow: UPDATE index = $index")
                    if (index != -1) updatedList[index] = imageInfo
                    else updatedList.add(imageInfo)
                }
            }
            Log.d(TAG, "updateFetchStateFlow: updateList $updatedList")
            // Пытаемся атомарно обновить состояние
        } while (!flow.compareAndSet(currentState, updatedList))
    }

    companion object {
        private const val TAG = "ImageGenerationCoordinatorImpl"
    }

}
