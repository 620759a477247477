/*
 * Reads and writes ImageBatchInfo rows in a Room database. The database handle and the list
 * converter are shared with the writer and fetcher classes, which reach them through their dao
 * reference. findById runs a blocking query on the calling thread, maps the first matching row
 * into an ImageBatchInfo, and returns the pooled statement before returning. The three write
 * helpers are built once, and the kind number passed to each one selects which SQL it runs.
 */
package app.image.store

import com.lanvivan.artiflow.core.localstorage.db.AppDatabase
import androidx.room.RoomSQLiteQuery
import app.imagebatch.ImageBatchInfo
import app.imagebatch.ImageBatchInsertionAdapter
import app.imagebatch.RequestType
import app.imagebatch.StyleItem
import com.lanvivan.artiflow.core.localstorage.converters.ImageInfoListConverter
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow

class ImageBatchDao(
    @JvmField internal val database: AppDatabase
) {
    /**
     * Shared by findById, ImageBatchInfoFetcher and ImageBatchInfoWriter, so stored imageInfoList
     * text is parsed and serialized by the same converter.
     */
    internal val converters = ImageInfoListConverter()

    @JvmField val insertAdapter = ImageBatchInsertionAdapter(this, database, 7)
    /**
     * Kind 0 makes ImageBatchInfoWriter issue DELETE by id and bind only the id.
     */
    @JvmField val deleteAdapter = ImageBatchInfoWriter(this, database, 0)
    /**
     * Kind 1 takes the writer's non-zero branch: a full UPDATE OR ABORT that rewrites every column
     * of the row whose id matches.
     */
    @JvmField val updateAdapter = ImageBatchInfoWriter(this, database, 1)


    /**
     * Returns null when no row has this id. A stored null in taskId, userPrompt or apiPrompt, or
     * enum text that matches no constant, makes it throw instead.
     */
    fun findById(id: Long): ImageBatchInfo? {
        // Takes a pooled statement with one argument slot, and the finally block returns it.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ImageBatchInfo WHERE id = ?", 1)
        statement.bindLong(1, id)
        // Room check that this blocking query is not called from inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val database = this.database
        val converters = this.converters
        val queryResult = query(database, statement, false, null)
        try {
            // Indices are looked up by name, so the column order of SELECT * does not matter, and
            // a missing column throws here before any row is read.
            val columnIndexId = getColumnIndexOrThrow(queryResult, "id")
            val columnIndexTaskId = getColumnIndexOrThrow(queryResult, "taskId")
            val columnIndexTimeCreated = getColumnIndexOrThrow(queryResult, "timeCreated")
            val columnIndexIsAvailableApiActions = getColumnIndexOrThrow(queryResult, "isAvailableApiActions")
            val columnIndexImageInfoList = getColumnIndexOrThrow(queryResult, "imageInfoList")
            val columnIndexUserPrompt = getColumnIndexOrThrow(queryResult, "userPrompt")
            val columnIndexApiPrompt = getColumnIndexOrThrow(queryResult, "apiPrompt")
            val columnIndexRequestType = getColumnIndexOrThrow(queryResult, "requestType")
            val columnIndexStyleItem = getColumnIndexOrThrow(queryResult, "styleItem")

            // Only the first row is read, and any further rows are ignored.
            return if (queryResult.moveToFirst()) {
                val batchId = queryResult.getLong(columnIndexId)
                val taskId = if (queryResult.isNull(columnIndexTaskId)) null else queryResult.getString(columnIndexTaskId)
                val timeCreated = queryResult.getLong(columnIndexTimeCreated)
                // Stored as an integer: 1 becomes true, 0 becomes false, and any other non-zero
                // value also becomes true.
                val isAvailableApiActions = queryResult.getInt(columnIndexIsAvailableApiActions) != 0
                val imageInfoList = converters.parseImageInfoList(
                    if (queryResult.isNull(columnIndexImageInfoList)) null else queryResult.getString(columnIndexImageInfoList)
                )
                val userPrompt = if (queryResult.isNull(columnIndexUserPrompt)) null else queryResult.getString(columnIndexUserPrompt)
                val apiPrompt = if (queryResult.isNull(columnIndexApiPrompt)) null else queryResult.getString(columnIndexApiPrompt)
                // Enums are stored by name (the writer binds .name), so renaming a constant makes
                // older rows fail here with IllegalArgumentException.
                val requestType = RequestType.valueOf(queryResult.getString(columnIndexRequestType))
                val styleItem = StyleItem.valueOf(queryResult.getString(columnIndexStyleItem))
                ImageBatchInfo(batchId, taskId!!, timeCreated, isAvailableApiActions, imageInfoList, userPrompt!!, apiPrompt!!, requestType, styleItem)
            } else {
                null
            }
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the statement goes back
            // to the pool.
            queryResult.close()
            statement.release()
        }
    }

}
