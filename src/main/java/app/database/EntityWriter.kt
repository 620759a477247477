package app.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Base of the hand-written Room write statements of the DAOs. adapterKind tells what the statement
 * is, as Room's generated code splits it: 1 = insert (Room's EntityInsertionAdapter: insert,
 * insertAndReturnId), 0 = delete or update (Room's EntityDeletionOrUpdateAdapter: handle).
 */
abstract class EntityWriter<T>(database: RoomDatabase, val adapterKind: Int) :
    EntityInsertionAdapter<T>(database) {

    /**
     * Binds entity to the statement and runs it as a delete or update. Returns the number of rows
     * changed.
     */
    fun handle(entity: T): Int {
        val statement: SupportSQLiteStatement = acquire()
        try {
            bind(statement, entity)
            return statement.executeUpdateDelete()
        } finally {
            release(statement)
        }
    }
}
