/*
 * Runs one write of an ImageBatchInfo through the ImageBatchDao inside a transaction, with the
 * operation chosen by mode. Mode 0 inserts and returns the new row id, mode 1 runs the DAO's
 * deleteAdapter, and any other mode runs its updateAdapter. call handles mode 0 itself and hands
 * the other modes to execute.
 */
package app.image.store;

import app.imagebatch.ImageBatchInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ImageFetchInfoTask implements Callable<Object> {
  public ImageFetchInfoTask(ImageBatchDao typeConverter, ImageBatchInfo __db, int __dbConverter) {
    this.mode = __dbConverter;
    this.dao = typeConverter;
    this.fetchInfo = __db;
  }

  public final int mode;

  public final ImageBatchDao dao;

  public final ImageBatchInfo fetchInfo;

  @Override
  public final Object call() {
    Object _result;
    _result = Unit.INSTANCE;
    // Only mode 0 returns a value, the row id as a Long. Every other mode returns Unit.INSTANCE.
    switch (this.mode) {
      case 0:
        final androidx.room.RoomDatabase _db = this.dao.database;
        // The id is returned from inside try, and the finally still ends the transaction, which
        // commits because it was already marked successful.
        _db.beginTransaction();
        try {
          long _id = this.dao.insertAdapter.insertAndReturnId(this.fetchInfo);
          _db.setTransactionSuccessful();
          return _id;
        } finally {
          _db.endTransaction();
        }
      case 1:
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

      case 1:
        final androidx.room.RoomDatabase _db = dao.database;
       _db.beginTransaction();
        try {
          // The statement is acquired from the adapter, bound with the fields of fetchInfo, and
          // executed. The inner finally releases it even when execution throws, and this happens
          // before the outer transaction ends.
          ImageBatchInfoWriter __insertionAdapterOfUpscaledImageFetchInfo = dao.deleteAdapter;
          final SupportSQLiteStatement _stmt = __insertionAdapterOfUpscaledImageFetchInfo.acquire();
          try {
            __insertionAdapterOfUpscaledImageFetchInfo.bind(_stmt, fetchInfo);
            _stmt.executeUpdateDelete();
          } finally {
            __insertionAdapterOfUpscaledImageFetchInfo.release(_stmt);
          }
          _db.setTransactionSuccessful();
        }
        finally {
            _db.endTransaction();

        }

        break;
      // Mode 0 also lands here if execute is called directly, because the switch has no case 0, so
      // it runs an update.
      default:
        final androidx.room.RoomDatabase _db_1 = dao.database;
       _db_1.beginTransaction();
        try {
          ImageBatchInfoWriter __updateAdapterOfUpscaledImageFetchInfo = dao.updateAdapter;
          final SupportSQLiteStatement _stmt = __updateAdapterOfUpscaledImageFetchInfo.acquire();
          try {
            __updateAdapterOfUpscaledImageFetchInfo.bind(_stmt, fetchInfo);
            _stmt.executeUpdateDelete();
          } finally {
            __updateAdapterOfUpscaledImageFetchInfo.release(_stmt);
          }
          _db_1.setTransactionSuccessful();
        } finally {
            _db_1.endTransaction();

        }

        break;
    }
    return _result;
  }
}
