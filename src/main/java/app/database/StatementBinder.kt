package app.database

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * Binds arguments on a wrapped [SQLiteProgram]; in mode 0 the arguments are kept in a
 * list by index instead.
 */
open class StatementBinder(
    delegate: SQLiteProgram
) : SupportSQLiteProgram {
    val mode: Int = 1
    val delegate: Any = delegate

    override fun bindNull(index: Int) {
        when (mode) {
            // Null is stored explicitly so the slot exists and later indices keep their positions.
            0 -> saveArg(index, null)
            else -> (delegate as SQLiteProgram).bindNull(index)
        }
    }

    override fun bindLong(index: Int, value: Long) {
        when (mode) {
            0 -> saveArg(index, value)
            else -> (delegate as SQLiteProgram).bindLong(index, value)
        }
    }

    override fun bindDouble(index: Int, value: Double) {
        when (mode) {
            0 -> saveArg(index, value)
            else -> (delegate as SQLiteProgram).bindDouble(index, value)
        }
    }

    override fun bindString(index: Int, value: String) {
        when (mode) {
            0 -> saveArg(index, value)
            else -> (delegate as SQLiteProgram).bindString(index, value)
        }
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        when (mode) {
            0 -> saveArg(index, value)
            else -> (delegate as SQLiteProgram).bindBlob(index, value)
        }
    }

    // The served SupportSQLiteProgram also declares clearBindings; it follows the same two modes.
    override fun clearBindings() {
        when (mode) {
            0 -> (delegate as MutableList<Any?>).clear()
            else -> (delegate as SQLiteProgram).clearBindings()
        }
    }

    override fun close() {
        when (mode) {
            // In mode 0 there is no program to close; only the argument list is held.
            0 -> return
            else -> (delegate as SQLiteProgram).close()
        }
    }

    /** Stores [value] at the 1-based [index], padding the list with nulls as needed. */
    fun saveArg(index: Int, value: Any?) {
        // Indices are 1-based. For example, index 3 on an empty list adds nulls at 0 to 2, then
        // sets slot 2. An index of 0 or below throws.
        val argIndex = index - 1
        val args = delegate as MutableList<Any?>
        if (argIndex >= args.size) {
            for (i in args.size..argIndex) {
                args.add(null)
            }
        }
        args[argIndex] = value
    }
}
