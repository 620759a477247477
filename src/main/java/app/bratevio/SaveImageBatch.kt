/*
 * Downloads a list of image URLs in parallel and stores the ones that were saved as one new batch
 * row. Each URL becomes a SaveImageToUri job started in the caller's scope on the repository's
 * dispatcher. The jobs are awaited together and failures are dropped, then the batch is inserted
 * through ImageFetchInfoTask, whose result is read as the new row id.
 */
package app.bratevio

import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import app.image.domain.ImageFetchInfoDomainModel
import app.image.store.ImageFetchInfoTask
import app.imagebatch.ImageBatchInfo
import app.imagebatch.RequestType
import app.imagebatch.StyleItem
import app.result.Failure
import app.result.Success
import app.util.mapLinkToRemote
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import androidx.room.CoroutinesRoom

class SaveImageBatch(
    private val urls: List<String>, private val repository: LocalImageStorageRepository,
    private val batchInfo: ImageFetchInfoDomainModel, private val timeCreated: Long
) {
    /**
     * Returns Success with the row id, or Failure when no image was saved, though the batch row
     * has already been inserted with an empty list by then. Cancellation is rethrown; any other
     * exception becomes a Failure carrying its message.
     */
    suspend operator fun invoke(scope: CoroutineScope) = try {
        val list = urls.mapIndexed { index, url ->
            scope.async(repository.dispatcher) { SaveImageToUri(url, repository, index).save() }
        }
        // Order follows urls with failures removed, and the first remaining image is always marked
        // isPrem.
        val images = (if (list.isEmpty()) emptyList() else list.awaitAll())
            .filterNotNull()
            .mapIndexed { index, item ->
                if (index == 0) item.copy(isPrem = true) else item
            }
        val dao = repository.imageBatchInfoDao
        val result = images.map { it.mapLinkToRemote() }

        // Request type and style are carried over by enum name, so both enum pairs must share
        // constant names; a missing style becomes NO_STYLE.
        val imageBatchInfo = ImageBatchInfo(
            0L,
            batchInfo.id,
            timeCreated,
            true,
            result,
            batchInfo.prompt,
            batchInfo.apiPrompt,
            RequestType.valueOf(batchInfo.requestType.name),
            batchInfo.styleItem?.let { StyleItem.valueOf(it.name) } ?: StyleItem.NO_STYLE
        )
        val id = (CoroutinesRoom.execute(dao.database, true, ImageFetchInfoTask(dao, imageBatchInfo, 0)) as Number).toLong()
        if (result.isEmpty()) Failure("list uri empty")
        else Success(id)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e.message.toString())
    }
}
