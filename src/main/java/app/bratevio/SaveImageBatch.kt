package app.bratevio

import ads.di.AwaitAllTask
import ads.di.TaskScope
import app.image.domain.ImageFetchInfoDomainModel
import app.image.store.ImageBatchInfoFetcher
import app.imagebatch.ImageBatchInfo
import app.imagebatch.RequestType
import app.imagebatch.StyleItem
import app.result.Failure
import app.result.Success
import app.util.mapLinkToRemote
import launching.CoroutineLauncher
import persistence.CoroutineQueries

class SaveImageBatch(
    private val urls: List<String>, private val repository: LocalImageStorageRepository,
    private val batchInfo: ImageFetchInfoDomainModel, private val timeCreated: Long
) {
    /**
     * Saves all urls concurrently and stores one batch row. Returns Success with the row id, or
     * Failure when no image saved or anything threw.
     */
    suspend operator fun invoke(scope: TaskScope) = try {
        val list = urls.mapIndexed { index, url ->
            CoroutineLauncher.startAsync(scope, repository.dispatcher, { SaveImageToUri(url, repository, index).save() }, 2)
        }
        // Nulls are dropped before isPrem is set, so the first image that saved is marked premium,
        // not necessarily urls[0].
        val images = (if (list.isEmpty()) emptyList() else AwaitAllTask(list.toTypedArray()).await())
            .filterNotNull()
            .mapIndexed { index, item ->
                if (index == 0) item.copy(isPrem = true) else item
            }
        val dao = repository.imageBatchInfoDao
        val result = images.map { it.mapLinkToRemote() }

        val imageBatchInfo = ImageBatchInfo(
            0L,
            batchInfo.fetchId,
            timeCreated,
            true,
            result,
            batchInfo.prompt,
            batchInfo.apiPrompt,
            RequestType.valueOf(batchInfo.requestType.name),
            batchInfo.styleItem?.let { StyleItem.valueOf(it.name) } ?: StyleItem.NO_STYLE
        )
        // The row is inserted even when result is empty. Only the returned value then becomes
        // Failure.
        val id = (CoroutineQueries.execute(dao.database, ImageBatchInfoFetcher(dao, imageBatchInfo, 0)) as Number).toLong()
        if (result.isEmpty()) Failure("list uri empty")
        else Success(id)
    } catch (e: Exception) {
        Failure(e.message.toString())
    }
}
