/*
 * Builds and binds the delete or update statement for one ImageBatchInfo, with the kind number
 * choosing between the two. EntityWriter supplies the statement from createQuery and calls bind
 * for each value. Column text uses the same encoding the readers expect: booleans as 1/0, enums as
 * names, and the image list serialized through the dao's converter.
 */
package app.image.store

import com.lanvivan.artiflow.core.localstorage.db.AppDatabase
import app.database.EntityWriter
import androidx.sqlite.db.SupportSQLiteStatement
import app.imagebatch.ImageBatchInfo

class ImageBatchInfoWriter(
    private val dao: ImageBatchDao,
    database: AppDatabase,

    private val kind: Int
) : EntityWriter<Any>(database, 0) {

    override fun createQuery(): String {
        return when (kind) {
            0 -> "DELETE FROM `ImageBatchInfo` WHERE `id` = ?"
            else -> "UPDATE OR ABORT `ImageBatchInfo` SET `id` = ?,`taskId` = ?,`timeCreated` = ?,`isAvailableApiActions` = ?,`imageInfoList` = ?,`userPrompt` = ?,`apiPrompt` = ?,`requestType` = ?,`styleItem` = ? WHERE `id` = ?"
        }
    }

    /**
     * Both kinds cast to ImageBatchInfo, so any other value throws ClassCastException before
     * anything is bound.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> bind(statement, value as ImageBatchInfo)
            else -> bind(statement, value as ImageBatchInfo)
        }
    }

    /**
     * Indices follow the placeholder order in createQuery. In the update, the id is bound both at
     * 1 (SET) and at 10 (WHERE), so the row keeps its own id. For example, id 42 updates only row
     * 42.
     */
    fun bind(statement: SupportSQLiteStatement, entity: ImageBatchInfo) {
        when (kind) {
            0 -> statement.bindLong(1, entity.id)
            else -> {
                statement.bindLong(1, entity.id)
                val taskId = entity.taskId
                // Nullable fields bind SQL NULL, which findById later rejects for taskId,
                // userPrompt and apiPrompt.
                if (taskId == null) statement.bindNull(2) else statement.bindString(2, taskId)
                statement.bindLong(3, entity.timeCreated)
                // true is stored as 1 and false as 0, which the readers turn back with != 0.
                statement.bindLong(4, if (entity.isAvailableApiActions) 1L else 0L)
                statement.bindString(5, dao.converters.serializeImageInfoList(entity.imageInfoList))
                val userPrompt = entity.userPrompt
                if (userPrompt == null) statement.bindNull(6) else statement.bindString(6, userPrompt)
                val apiPrompt = entity.apiPrompt
                if (apiPrompt == null) statement.bindNull(7) else statement.bindString(7, apiPrompt)
                // Enums are stored by name, so the readers' valueOf can restore them.
                statement.bindString(8, entity.requestType.name)
                statement.bindString(9, entity.styleItem.name)
                statement.bindLong(10, entity.id)
            }
        }
    }
}
