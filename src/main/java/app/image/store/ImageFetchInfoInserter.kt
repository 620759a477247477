/*
 * Inserts ImageFetchInfo or UpscaledImageFetchInfo rows, with kind 0 choosing the first and any
 * other kind the second. EntityWriter takes the SQL from createQuery and binds each value through
 * bind, in placeholder order. INSERT OR REPLACE means a new row whose key collides with an
 * existing row replaces it instead of failing.
 */
package app.image.store

import com.lanvivan.artiflow.core.localstorage.db.AppDatabase
import app.database.EntityWriter
import androidx.sqlite.db.SupportSQLiteStatement
import app.imagebatch.ImageFetchInfo
import app.imagebatch.UpscaledImageFetchInfo

class ImageFetchInfoInserter(
    private val dao: ImageFetchInfoDao,
    database: AppDatabase,

    private val kind: Int
) : EntityWriter<Any>(database, 1) {

    override fun createQuery(): String {
        return when (kind) {
            0 -> "INSERT OR REPLACE INTO `ImageFetchInfo` (`id`,`prompt`,`apiPrompt`,`requestType`,`styleItem`,`requestModelGeneration`) VALUES (?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `UpscaledImageFetchInfo` (`id`,`idImageBatchStorage`,`indexUpscaledImage`) VALUES (?,?,?)"
        }
    }

    /**
     * The value is cast to the entity type of its kind, so a mismatched object throws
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
                // Enums are stored by their constant names.
                statement.bindString(4, fi.requestType.name)
                statement.bindString(5, fi.styleItem.name)
                val modelGen = fi.requestModelGeneration
                // A null model generation is stored as NULL. Otherwise it becomes text through the
                // dao's modelToString, the same conversion the updater uses.
                if (modelGen == null) statement.bindNull(6)
                else statement.bindString(6, ImageFetchInfoDao.modelToString(dao, modelGen))
            }
            else -> {
                val uf = value as UpscaledImageFetchInfo
                val id = uf.id
                if (id == null) statement.bindNull(1) else statement.bindString(1, id)
                statement.bindLong(2, uf.idImageBatchStorage)
                // The Int index is widened to Long for SQLite binding, and the value itself is
                // unchanged.
                statement.bindLong(3, uf.indexUpscaledImage.toLong())
            }
        }
    }
}
