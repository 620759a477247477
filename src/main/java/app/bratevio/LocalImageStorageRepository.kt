/*
 * Stores image batches in the Room table ImageBatchInfo and downloads images into local storage
 * for them. Callers can read the table through the imageBatchInfos flow, which Room re-queries
 * whenever the table changes, or through the blocking getBatchInfos snapshot. Writes convert
 * domain models to row models and run an ImageFetchInfoTask on the DAO inside a Room transaction.
 * loadImageUri downloads a bitmap, saves it through imageStorageManager and then patches one image
 * of a stored batch through updateImageBatchInfoByIndex, which reads the row, replaces one list
 * entry and writes the whole row back.
 */
package app.bratevio

import kotlinx.coroutines.CoroutineDispatcher
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.image.domain.ImageBatchInfoDomainModel
import app.image.domain.ImageInfoDomainModel
import app.image.domain.UpscaledImageFetchInfoDomainModel
import app.image.store.ImageBatchDao
import app.image.store.ImageFetchInfoTask
import app.image.store.ImageBatchInfoFetcher
import app.image.store.ImageFetchInfoDao
import app.imagebatch.ImageBatchInfo
import app.imagebatch.RequestType
import app.imagebatch.StyleItem
import app.result.Failure
import app.result.Result
import app.result.Success
import app.util.mapFromRemoteModel
import app.util.mapImageInfoFromRemote
import app.util.mapLinkToRemote
import app.util.mapToRemoteModel
import com.lanvivan.artiflow.core.localstorage.converters.ImageInfoListConverter
import androidx.room.util.query
import images.AccountStore
import app.network.ApiCalls
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import premium.PremiumPref as TaskQueue
import storage.ImageGenerationStorageRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalImageStorageRepository(
    dispatcher: CoroutineDispatcher,
    val imageStorageManager: AccountStore,
    val imageFetchInfoDao: ImageFetchInfoDao,
    val imageBatchInfoDao: ImageBatchDao,
    val premiumPref: TaskQueue,
) : ImageGenerationStorageRepository {
    /**
     * Exposed so SaveImageBatch can run its per-URL downloads on it; no method of this class
     * switches to it.
     */
    val dispatcher: CoroutineDispatcher = dispatcher
    val imageBatchInfos: Flow<List<ImageBatchInfoDomainModel>>

    /**
     * Builds the flow once. Room reruns ImageBatchInfoFetcher with this query on every
     * invalidation of the listed table, outside a transaction because of the false flag, and each
     * emitted row list is mapped to domain models.
     */
    init {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ImageBatchInfo", 0)
        val tables = arrayOf("ImageBatchInfo")
        val callable = ImageBatchInfoFetcher(imageBatchInfoDao, query, 0)
        val flow = CoroutinesRoom.createFlow(imageBatchInfoDao.database, false, tables, callable)
        imageBatchInfos = flow.map { list -> (list as List<ImageBatchInfo>).map { it.mapFromRemoteModel() } }
    }

    /**
     * The true flag runs the task in a transaction; the task's last argument chooses what it does
     * with the row, and updateBatchInfo passes a different value.
     */
    suspend fun insertBatchInfo(batchInfo: ImageBatchInfoDomainModel) {
        val remoteModel = batchInfo.mapToRemoteModel()
        val dao = imageBatchInfoDao
        CoroutinesRoom.execute(dao.database, true, ImageFetchInfoTask(dao, remoteModel, 1))
    }

    /**
     * Synchronous: runs the query on the caller's thread after database.assertNotSuspendingTransaction(), unlike the
     * suspend methods here.
     */
    fun getBatchInfos(): ArrayList<ImageBatchInfoDomainModel> {
        val dao = imageBatchInfoDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ImageBatchInfo", 0)
        val database = dao.database
        // Throws if called inside a suspending transaction, since this blocking read cannot join
        // it.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, query, false, null)
        val batchInfos: ArrayList<ImageBatchInfo>
        try {
            // Each lookup throws if the column is missing, so a schema mismatch shows up before
            // any row is read.
            val idIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "id")
            val taskIdIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "taskId")
            val timeCreatedIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "timeCreated")
            val apiActionsIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "isAvailableApiActions")
            val imageInfoListIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "imageInfoList")
            val userPromptIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "userPrompt")
            val apiPromptIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "apiPrompt")
            val requestTypeIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "requestType")
            val styleItemIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "styleItem")
            batchInfos = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                // Nullable columns are read as null first. The !! calls below turn a null taskId,
                // userPrompt, apiPrompt, requestType or styleItem into a NullPointerException;
                // only imageInfoList may stay null and reach the converter.
                val taskId = if (cursor.isNull(taskIdIndex)) null else cursor.getString(taskIdIndex)
                val timeCreated = cursor.getLong(timeCreatedIndex)
                val isAvailableApiActions = cursor.getInt(apiActionsIndex) != 0
                val imageInfoJson = if (cursor.isNull(imageInfoListIndex)) null else cursor.getString(imageInfoListIndex)
                val imageInfoList = ImageInfoListConverter.fromJson(imageInfoJson)
                val userPrompt = if (cursor.isNull(userPromptIndex)) null else cursor.getString(userPromptIndex)
                val apiPrompt = if (cursor.isNull(apiPromptIndex)) null else cursor.getString(apiPromptIndex)
                val requestTypeValue = if (cursor.isNull(requestTypeIndex)) null else cursor.getString(requestTypeIndex)
                // valueOf needs the exact constant name, so an unknown stored name throws
                // IllegalArgumentException.
                val requestType = RequestType.valueOf(requestTypeValue!!)
                val styleItemValue = if (cursor.isNull(styleItemIndex)) null else cursor.getString(styleItemIndex)
                val styleItem = StyleItem.valueOf(styleItemValue!!)
                batchInfos.add(
                    ImageBatchInfo(
                        id,
                        taskId!!,
                        timeCreated,
                        isAvailableApiActions,
                        imageInfoList,
                        userPrompt!!,
                        apiPrompt!!,
                        requestType,
                        styleItem
                    )
                )
            }
        } finally {
            // Runs even when a row fails to parse, so the cursor is closed and the query released
            // before the exception leaves.
            cursor.close()
            query.release()
        }
        return batchInfos.mapTo(ArrayList()) {
            it.mapFromRemoteModel()
        }
    }

    /**
     * Downloads the bitmap at url, saves it and stores the Uri as upscaledUri of the image with
     * index fetch.indexUpscaledImage in batch fetch.idImageBatchStorage. A failed download, a
     * failed save and a thrown exception all give the same Failure. On success the batch update's
     * own result is returned, which can still be a Failure.
     */
    suspend fun loadImageUri(fetch: UpscaledImageFetchInfoDomainModel, url: String): Result<*> {
        return try {
            when (val bitmap = ApiCalls.loadBitmap(url)) {
                is Success -> when (val imageFile = imageStorageManager.saveBitmap(bitmap.value as Bitmap)) {
                    is Success -> updateImageBatchInfoByIndex(fetch.idImageBatchStorage, fetch.indexUpscaledImage) {
                        it.copy(
                            upscaledUri = imageFile.value as Uri
                        )
                    }
                    is Failure -> Failure("not load image url")
                }
                is Failure -> Failure("not load image url")
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as an ordinary failure.
            throw e
        } catch (e: Exception) {
            Failure("not load image url")
        }
    }

    /**
     * Same conversion and transaction as insertBatchInfo, differing only in the value passed to
     * ImageFetchInfoTask.
     */
    suspend fun updateBatchInfo(batchInfo: ImageBatchInfoDomainModel) {
        val remoteModel = batchInfo.mapToRemoteModel()
        val dao = imageBatchInfoDao
        CoroutinesRoom.execute(dao.database, true, ImageFetchInfoTask(dao, remoteModel, 2))
    }

    /**
     * index is matched against each entry's index field, not its list position: if SaveImageBatch
     * saved the first and third of three URLs, the list holds entries 1 and 3, and index 3 is
     * found at position 1. An unknown batch id or index returns Failure and writes nothing.
     */
    suspend fun updateImageBatchInfoByIndex(
        batchStorageId: Long,
        index: Int,
        block: (ImageInfoDomainModel) -> ImageInfoDomainModel
    ): Result<Unit> {
        val dao = imageBatchInfoDao
        val imageBatchInfo = dao.findById(batchStorageId) ?: return Failure("batch not found")
        val updateIndex =
            imageBatchInfo.imageInfoList.indexOfFirst { info -> info.index == index }
        Log.d("LocalStorageRepositoryImpl", "updateImageBatchInfoByIndex imageBatchInfo: $imageBatchInfo")
        Log.d("LocalStorageRepositoryImpl", "updateImageBatchInfoByIndex index: $index")
        Log.d("LocalStorageRepositoryImpl", "updateImageBatchInfoByIndex: $updateIndex")
        return if (updateIndex != -1) {
            val updatedList = imageBatchInfo.imageInfoList.toMutableList()
            Log.d("LocalStorageRepositoryImpl", "updateImageBatchInfoByIndex updatedListFirst: $updatedList")
            // block works on the domain form; the result is turned back into the row form before
            // it replaces the entry in the copied list.
            updatedList[updateIndex] = block(updatedList[updateIndex].mapImageInfoFromRemote()).mapLinkToRemote()
            Log.d("LocalStorageRepositoryImpl", "updateImageBatchInfoByIndex updatedListUpdate: $updatedList")
            // Every other field is copied, so only the one image entry differs from the stored
            // row.
            val updatedBatchInfo = ImageBatchInfo(
                imageBatchInfo.id,
                imageBatchInfo.taskId,
                imageBatchInfo.timeCreated,
                imageBatchInfo.isAvailableApiActions,
                updatedList,
                imageBatchInfo.userPrompt,
                imageBatchInfo.apiPrompt,
                imageBatchInfo.requestType,
                imageBatchInfo.styleItem
            )
            CoroutinesRoom.execute(dao.database, true, ImageFetchInfoTask(dao, updatedBatchInfo, 2))
            Success(Unit)
        } else Failure("index not found")
    }

    companion object
}
