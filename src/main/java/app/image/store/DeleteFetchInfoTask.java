/*
 * Deletes one fetch-info row by id as a Callable. The mode picks either the ImageFetchInfo
 * statement or the upscaled one. call delegates to execute. execute borrows the DAO's shared
 * statement, binds the id, runs the delete in a transaction on the DAO's database, then releases
 * the statement. The result is always Unit.
 */
package app.image.store;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteFetchInfoTask implements Callable<Object> {
  public DeleteFetchInfoTask(ImageFetchInfoDao typeConverter, String __db, int __dbConverter) {
    this.mode = __dbConverter;
    this.database = typeConverter;
    this.fetchId = __db;
  }

  public final int mode;

  public final ImageFetchInfoDao database;

  public final String fetchId;

  @Override
  public final Object call() {
    Object _result;
    _result = Unit.INSTANCE;
    // Both branches call execute, which is where the mode is acted on.
    switch (this.mode) {
      case 0:
        this.execute();

        break;
      default:
        this.execute();

        break;
    }
    return _result;
  }

  public final Unit execute() {
    Unit _result = Unit.INSTANCE;
    switch (mode) {
      case 0:
        // Mode 0 uses the ImageFetchInfo delete statement, and any other mode uses the upscaled
        // one.
        final SharedSQLiteStatement _stmt = database.deleteImageFetchInfo;
        final SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        int _argIndex = 0;
        // A null id is bound as SQL NULL, and since "id = NULL" matches nothing in SQL, no row is
        // removed then.
        if (fetchId == null) {
          _stmt_1.bindNull(_argIndex + 1);
        } else {
          _stmt_1.bindString(_argIndex + 1, fetchId);
        }
        final androidx.room.RoomDatabase _db = database.__db;
        // If setTransactionSuccessful is not reached, endTransaction rolls the delete back.
        _db.beginTransaction();
        try {
          _stmt_1.executeUpdateDelete();
          _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();

          // Release runs after endTransaction even when the update throws, so the shared statement
          // can be acquired again.
          _stmt.release(_stmt_1);

        }

        break;
      default:
        final SharedSQLiteStatement _stmt_2 = database.deleteUpscaledFetchInfo;
        final SupportSQLiteStatement _stmt_3 = _stmt_2.acquire();
        int _argIndex_1 = 0;
        if (fetchId == null) {
          _stmt_3.bindNull(_argIndex_1 + 1);
        } else {
          _stmt_3.bindString(_argIndex_1 + 1, fetchId);
        }
        final androidx.room.RoomDatabase _db_1 = database.__db;
       _db_1.beginTransaction();
        try {
          _stmt_3.executeUpdateDelete();
          _db_1.setTransactionSuccessful();
        } finally {
            _db_1.endTransaction();

          _stmt_2.release(_stmt_3);

        }

        break;
    }
    return _result;
  }
}
