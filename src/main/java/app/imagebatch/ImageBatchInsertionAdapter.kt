/*
 * Writes one ImageBatchInfo row. createQuery gives the insert statement, and bind fills its nine
 * placeholders in column order.
 */
package app.imagebatch

import app.database.EntityWriter
import app.image.store.ImageBatchDao
import androidx.sqlite.db.SupportSQLiteStatement
import com.lanvivan.artiflow.core.localstorage.db.AppDatabase

/**
 * Insert statement of ImageBatchInfo (Room layout). The id is auto-generated: an id of 0 is
 * written as NULL (nullif), so insertAndReturnId gives the new row id.
 */
class ImageBatchInsertionAdapter(
    private val dao: ImageBatchDao,
    database: AppDatabase,
    @Suppress("unused") private val variant: Int,
) : EntityWriter<ImageBatchInfo>(database, 1) {

    override fun createQuery(): String =
        "INSERT OR ABORT INTO `ImageBatchInfo` (`id`,`taskId`,`timeCreated`,`isAvailableApiActions`,`imageInfoList`,`userPrompt`,`apiPrompt`,`requestType`,`styleItem`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ImageBatchInfo) {
        // An id of 0 becomes NULL through nullif, so SQLite assigns the next row id.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.taskId)
        statement.bindLong(3, entity.timeCreated)
        statement.bindLong(4, if (entity.isAvailableApiActions) 1L else 0L)
        // The whole image list goes into one text column, serialized by the DAO's converters.
        statement.bindString(5, dao.converters.serializeImageInfoList(entity.imageInfoList))
        statement.bindString(6, entity.userPrompt)
        statement.bindString(7, entity.apiPrompt)
        // Both enums are stored by their constant names. styleItem is written as NO_STYLE when the
        // batch has no style.
        statement.bindString(8, entity.requestType.name)
        statement.bindString(9, entity.styleItem.name)
    }
}
