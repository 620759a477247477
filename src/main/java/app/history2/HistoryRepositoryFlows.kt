package app.history2

import app.history.repository.ImageHistoryRepositoryImpl
import app.image.domain.ImageBatchInfoDomainModel
import app.image.domain.UpscaledImageFetchInfoDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** What the history view model reads from the history repository. */

/** Every stored batch, newest data first as the storage hands them out. */
val ImageHistoryRepositoryImpl.historyListFlow: Flow<List<ImageBatchInfoDomainModel>>
    get() = imageBatchInfos

/** The images being upscaled right now (batch id + image index). */
val ImageHistoryRepositoryImpl.selectedHistoryItemFlow: Flow<List<UpscaledImageFetchInfoDomainModel>>
    get() = upscaledFlowWrapper.map { list -> list.filterIsInstance<UpscaledImageFetchInfoDomainModel>() }

/** How many images are still being generated. */
val ImageHistoryRepositoryImpl.loadStateFlow: Flow<Int>
    get() = imageFetchStore.map { it.size }

/**
 * Deletes a batch (its files, then its row) and emits the outcome once: NetworkResult.Success(Unit) or
 * NetworkResult.Failure(message).
 */
fun ImageHistoryRepositoryImpl.loadBatch(batch: ImageBatchInfoDomainModel): Flow<Any> = flow {
    emit(deleteImageByUri(batch))
}
