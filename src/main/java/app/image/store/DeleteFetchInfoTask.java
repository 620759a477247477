package app.image.store;

import app.database.o0_2;

import g4.m_2;

import java.util.concurrent.Callable;

import ui.g0_2;

/**
 * Deletes the row whose id is fetchId. Mode 0 uses deleteImageFetchInfo and any other mode uses
 * deleteUpscaledFetchInfo.
 */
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
    _result = g0_2.a;
    // Both branches do the same thing; mode is only read inside execute().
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

  public final g0_2 execute() {
    g0_2 _result = g0_2.a;
    switch (mode) {
      case 0:
        final o0_2 _stmt = database.deleteImageFetchInfo;
        final m_2 _stmt_1 = _stmt.a();
        int _argIndex = 0;
        // Parameters are 1-based, so argIndex 0 binds slot 1. A null id is bound with d0 instead
        // of t.
        if (fetchId == null) {
          _stmt_1.d0(_argIndex + 1);
        } else {
          _stmt_1.t(_argIndex + 1, fetchId);
        }
        final c4.g0_2 _db = database.__db;
        _db.c();
        try {
          _stmt_1.x();
          _db.n();
        } finally {
            _db.k();

          // The statement is handed back to d() after k(), even when x() throws.
          _stmt.d(_stmt_1);

        }

        break;
      default:
        final o0_2 _stmt_2 = database.deleteUpscaledFetchInfo;
        final m_2 _stmt_3 = _stmt_2.a();
        int _argIndex_1 = 0;
        if (fetchId == null) {
          _stmt_3.d0(_argIndex_1 + 1);
        } else {
          _stmt_3.t(_argIndex_1 + 1, fetchId);
        }
        final c4.g0_2 _db_1 = database.__db;
       _db_1.c();
        try {
          _stmt_3.x();
          _db_1.n();
        } finally {
            _db_1.k();

          _stmt_2.d(_stmt_3);

        }

        break;
    }
    return _result;
  }
}
