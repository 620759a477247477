/*
 * Runs a prepared ImageBatchInfo query as a Callable, so any executor can invoke it. Kind 0 maps
 * every row into a list, and any other kind maps only the first row, or returns null when there is
 * none. Each call opens a new cursor on the same statement and closes it, but leaves the statement
 * open. This lets one fetcher run many times. The statement goes back to Room's pool only when the
 * object is finalized.
 */
package app.image.store

import androidx.room.RoomSQLiteQuery
import app.imagebatch.ImageBatchInfo
import app.imagebatch.RequestType
import app.imagebatch.StyleItem
import androidx.room.util.query
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow

/**
 * Owns the statement for its whole lifetime, so the caller must not release it or bind new values
 * while a call may be running.
 */
class ImageBatchInfoFetcher(
    private val dao: ImageBatchDao,
    private val statement: RoomSQLiteQuery,

    private val kind: Int
) : Callable<Any?> {

    /**
     * The result is untyped: a MutableList<ImageBatchInfo> for kind 0, otherwise an ImageBatchInfo
     * or null. Callers cast to match the kind they chose.
     */
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val database = dao.database
                val converters = dao.converters
                // Runs on whatever thread invokes call(). The false flag and null cancellation
                // signal are passed straight to Room's query helper.
                val queryResult = query(database, statement, false, null)
                try {
                    // Indices are resolved once per call by column name, and every row in the loop
                    // reuses them.
                    val columnIndexId = getColumnIndexOrThrow(queryResult, "id")
                    val columnIndexTaskId = getColumnIndexOrThrow(queryResult, "taskId")
                    val columnIndexTimeCreated = getColumnIndexOrThrow(queryResult, "timeCreated")
                    val columnIndexIsAvailableApiActions = getColumnIndexOrThrow(queryResult, "isAvailableApiActions")
                    val columnIndexImageInfoList = getColumnIndexOrThrow(queryResult, "imageInfoList")
                    val columnIndexUserPrompt = getColumnIndexOrThrow(queryResult, "userPrompt")
                    val columnIndexApiPrompt = getColumnIndexOrThrow(queryResult, "apiPrompt")
                    val columnIndexRequestType = getColumnIndexOrThrow(queryResult, "requestType")
                    val columnIndexStyleItem = getColumnIndexOrThrow(queryResult, "styleItem")

                    // Presized to the cursor's row count. For example, 3 matching rows give an
                    // ArrayList of capacity 3, so adding them never resizes it.
                    val result: MutableList<ImageBatchInfo> = ArrayList(queryResult.count)
                    // Starts from before the first row, so an empty result gives an empty list,
                    // never null.
                    while (queryResult.moveToNext()) {
                        val id = queryResult.getLong(columnIndexId)
                        val taskId = if (queryResult.isNull(columnIndexTaskId)) null else queryResult.getString(columnIndexTaskId)
                        val timeCreated = queryResult.getLong(columnIndexTimeCreated)
                        // Any non-zero integer maps to true, which matches the writer's 1/0
                        // encoding.
                        val isAvailableApiActions = queryResult.getInt(columnIndexIsAvailableApiActions) != 0
                        val imageInfoList = converters.parseImageInfoList(
                            if (queryResult.isNull(columnIndexImageInfoList)) null else queryResult.getString(columnIndexImageInfoList)
                        )
                        val userPrompt = if (queryResult.isNull(columnIndexUserPrompt)) null else queryResult.getString(columnIndexUserPrompt)
                        val apiPrompt = if (queryResult.isNull(columnIndexApiPrompt)) null else queryResult.getString(columnIndexApiPrompt)
                        // Text must equal an enum constant's name, as written by
                        // ImageBatchInfoWriter, or valueOf throws and no list is returned.
                        val requestType = RequestType.valueOf(queryResult.getString(columnIndexRequestType))
                        val styleItem = StyleItem.valueOf(queryResult.getString(columnIndexStyleItem))
                        // A null taskId, userPrompt or apiPrompt in any row throws
                        // NullPointerException here and discards the rows already mapped.
                        result.add(
                            ImageBatchInfo(id, taskId!!, timeCreated, isAvailableApiActions, imageInfoList, userPrompt!!, apiPrompt!!, requestType, styleItem)
                        )
                    }
                    result
                } finally {
                    // Only the cursor is closed. The statement stays bound, so the next call
                    // re-runs the same query with the same arguments.
                    queryResult.close()
                }
            }
            else -> {
                // Single-row mode: same column mapping as the list branch, but only the first row
                // is read.
                val database = dao.database
                val converters = dao.converters
                val queryResult = query(database, statement, false, null)
                try {
                    val columnIndexId = getColumnIndexOrThrow(queryResult, "id")
                    val columnIndexTaskId = getColumnIndexOrThrow(queryResult, "taskId")
                    val columnIndexTimeCreated = getColumnIndexOrThrow(queryResult, "timeCreated")
                    val columnIndexIsAvailableApiActions = getColumnIndexOrThrow(queryResult, "isAvailableApiActions")
                    val columnIndexImageInfoList = getColumnIndexOrThrow(queryResult, "imageInfoList")
                    val columnIndexUserPrompt = getColumnIndexOrThrow(queryResult, "userPrompt")
                    val columnIndexApiPrompt = getColumnIndexOrThrow(queryResult, "apiPrompt")
                    val columnIndexRequestType = getColumnIndexOrThrow(queryResult, "requestType")
                    val columnIndexStyleItem = getColumnIndexOrThrow(queryResult, "styleItem")

                    // Returns null when no row matches, and rows after the first are ignored.
                    if (queryResult.moveToFirst()) {
                        val id = queryResult.getLong(columnIndexId)
                        val taskId = if (queryResult.isNull(columnIndexTaskId)) null else queryResult.getString(columnIndexTaskId)
                        val timeCreated = queryResult.getLong(columnIndexTimeCreated)
                        val isAvailableApiActions = queryResult.getInt(columnIndexIsAvailableApiActions) != 0
                        val imageInfoList = converters.parseImageInfoList(
                            if (queryResult.isNull(columnIndexImageInfoList)) null else queryResult.getString(columnIndexImageInfoList)
                        )
                        val userPrompt = if (queryResult.isNull(columnIndexUserPrompt)) null else queryResult.getString(columnIndexUserPrompt)
                        val apiPrompt = if (queryResult.isNull(columnIndexApiPrompt)) null else queryResult.getString(columnIndexApiPrompt)
                        val requestType = RequestType.valueOf(queryResult.getString(columnIndexRequestType))
                        val styleItem = StyleItem.valueOf(queryResult.getString(columnIndexStyleItem))
                        // Same null and enum rules as the list branch, so a bad row throws rather
                        // than returning null.
                        ImageBatchInfo(id, taskId!!, timeCreated, isAvailableApiActions, imageInfoList, userPrompt!!, apiPrompt!!, requestType, styleItem)
                    } else {
                        null
                    }
                } finally {
                    queryResult.close()
                }
            }
        }
    }

    /**
     * The statement is released only when the garbage collector finalizes this object, so when it
     * goes back to the pool depends on GC timing.
     */
    protected fun finalize() {
        statement.release()
    }
}
