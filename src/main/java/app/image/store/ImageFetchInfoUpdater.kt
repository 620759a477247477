/*
 * Updates ImageFetchInfo or UpscaledImageFetchInfo rows by id, with kind 0 choosing the first
 * table and any other kind the second. The bindings follow the inserter's, plus one final id for
 * the WHERE clause. UPDATE OR ABORT stops the statement and undoes its changes when a constraint
 * fails, without replacing other rows.
 */
package app.image.store

import com.lanvivan.artiflow.core.localstorage.db.AppDatabase
import app.database.EntityWriter
import androidx.sqlite.db.SupportSQLiteStatement
import app.imagebatch.ImageFetchInfo
import app.imagebatch.UpscaledImageFetchInfo

class ImageFetchInfoUpdater(
    private val dao: ImageFetchInfoDao,
    database: AppDatabase,

    private val kind: Int
) : EntityWriter<Any>(database, 0) {

    override fun createQuery(): String {
        return when (kind) {
            0 -> "UPDATE OR ABORT `ImageFetchInfo` SET `id` = ?,`prompt` = ?,`apiPrompt` = ?,`requestType` = ?,`styleItem` = ?,`requestModelGeneration` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `UpscaledImageFetchInfo` SET `id` = ?,`idImageBatchStorage` = ?,`indexUpscaledImage` = ? WHERE `id` = ?"
        }
    }

    /**
     * Each entity is cast to the type of its kind, so passing the wrong type throws
     * ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                val fi = value as ImageFetchInfo
                val id = fi.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                val prompt = fi.prompt
                if (prompt == null) statement.bindNull(2) else statement.bindString(2, prompt)
                val apiPrompt = fi.apiPrompt
                if (apiPrompt == null) statement.bindNull(3) else statement.bindString(3, apiPrompt)
                statement.bindString(4, fi.requestType.name)
                statement.bindString(5, fi.styleItem.name)
                val modelGen = fi.requestModelGeneration
                if (modelGen == null) statement.bindNull(6)
                else statement.bindString(6, ImageFetchInfoDao.modelToString(dao, modelGen))
                // The WHERE id gets the same value as SET id, so the key never changes. A null id
                // binds NULL here, and since id = NULL is never true in SQL, nothing is updated.
                if (id == null) statement.bindNull(7) else statement.bindString(7, id)
            }
            else -> {
                val uf = value as UpscaledImageFetchInfo
                val id = uf.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                statement.bindLong(2, uf.idImageBatchStorage)
                statement.bindLong(3, uf.indexUpscaledImage.toLong())
                // Slot 4 is the WHERE id. For a null id nothing is updated, just as in the kind 0
                // branch.
                if (id == null) statement.bindNull(4) else statement.bindString(4, id)
            }
        }
    }
}
