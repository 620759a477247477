package app.image.store

import app.database.AppDatabase
import app.database.SqlQuery
import app.imagebatch.ImageBatchInfo
import app.imagebatch.ImageBatchInsertionAdapter
import app.imagebatch.RequestType
import app.imagebatch.StyleItem
import app.media2.MediaComponentFactory
import app.util.BitmapUtils
import kotlin.jvm.internal.q

/**
 * Reads and writes ImageBatchInfo rows. The writers share this DAO's converters, so lists are
 * serialized and parsed the same way.
 */
class ImageBatchDao(
    internal val database: AppDatabase
) {
    internal val converters = MediaComponentFactory()

    /**
     * Kind 0 of ImageBatchInfoWriter is the delete-by-id statement, and kind 1 is the full-row
     * update.
     */
    private val insertionAdapter = ImageBatchInsertionAdapter(this, database, 7)
    private val deleteAdapter = ImageBatchInfoWriter(this, database, 0)
    private val updateAdapter = ImageBatchInfoWriter(this, database, 1)


    fun findById(id: Long): ImageBatchInfo? {
        val statement = SqlQuery.acquire(1, "SELECT * FROM ImageBatchInfo WHERE id = ?")
        statement.bindLong(1, id)
        database.assertNotSuspendingTransaction()
        val database = this.database
        val converters = this.converters
        val queryResult = BitmapUtils.query(database, statement)
        try {
            val columnIndexId = q.d1(queryResult, "id")
            val columnIndexTaskId = q.d1(queryResult, "taskId")
            val columnIndexTimeCreated = q.d1(queryResult, "timeCreated")
            val columnIndexIsAvailableApiActions = q.d1(queryResult, "isAvailableApiActions")
            val columnIndexImageInfoList = q.d1(queryResult, "imageInfoList")
            val columnIndexUserPrompt = q.d1(queryResult, "userPrompt")
            val columnIndexApiPrompt = q.d1(queryResult, "apiPrompt")
            val columnIndexRequestType = q.d1(queryResult, "requestType")
            val columnIndexStyleItem = q.d1(queryResult, "styleItem")

            // Only the first row is mapped. Any further rows with the same id would be ignored,
            // and no match gives null.
            return if (queryResult.moveToFirst()) {
                val batchId = queryResult.getLong(columnIndexId)
                val taskId = if (queryResult.isNull(columnIndexTaskId)) null else queryResult.getString(columnIndexTaskId)
                val timeCreated = queryResult.getLong(columnIndexTimeCreated)
                val isAvailableApiActions = queryResult.getInt(columnIndexIsAvailableApiActions) != 0
                val imageInfoList = converters.parseImageInfoList(
                    if (queryResult.isNull(columnIndexImageInfoList)) null else queryResult.getString(columnIndexImageInfoList)
                )
                val userPrompt = if (queryResult.isNull(columnIndexUserPrompt)) null else queryResult.getString(columnIndexUserPrompt)
                val apiPrompt = if (queryResult.isNull(columnIndexApiPrompt)) null else queryResult.getString(columnIndexApiPrompt)
                // An unknown enum name throws here. The finally block still closes the result and
                // releases the statement.
                val requestType = RequestType.valueOf(queryResult.getString(columnIndexRequestType))
                val styleItem = StyleItem.valueOf(queryResult.getString(columnIndexStyleItem))
                ImageBatchInfo(batchId, taskId, timeCreated, isAvailableApiActions, imageInfoList, userPrompt, apiPrompt, requestType, styleItem)
            } else {
                null
            }
        } finally {
            // The result is closed before the statement is released. Both run on every exit,
            // including a thrown mapping error.
            queryResult.close()
            statement.release()
        }
    }

}
