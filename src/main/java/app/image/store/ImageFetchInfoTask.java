package app.image.store;

import app.imagebatch.ImageBatchInfo;

import g4.m_2;

import java.util.concurrent.Callable;

import ui.g0_2;

/**
 * Runs one write for an ImageBatchInfo. Mode 0 inserts, mode 1 uses deleteAdapter, and any other
 * mode uses updateAdapter.
 */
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
    _result = g0_2.a;
    // Only mode 0 returns a value, the row id as a Long. Every other mode returns g0_2.a.
    switch (this.mode) {
      case 0:
        final c4.g0_2 _db = this.dao.database;
        _db.c();
        try {
          long _id = this.dao.insertAdapter.g(this.fetchInfo);
          _db.n();
          return _id;
        } finally {
          _db.k();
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

  public final g0_2 execute() {
    g0_2 _result = g0_2.a;
    switch (mode) {

      case 1:
        final c4.g0_2 _db = dao.database;
       _db.c();
        try {
          // Every mode other than 1 falls through to updateAdapter below.
          ImageBatchInfoWriter __insertionAdapterOfUpscaledImageFetchInfo = dao.deleteAdapter;
          final m_2 _stmt = __insertionAdapterOfUpscaledImageFetchInfo.acquire();
          try {
            __insertionAdapterOfUpscaledImageFetchInfo.bind(_stmt, fetchInfo);
            _stmt.x();
          } finally {
            __insertionAdapterOfUpscaledImageFetchInfo.release(_stmt);
          }
          _db.n();
        }
        finally {
            _db.k();

        }

        break;
      default:
        final c4.g0_2 _db_1 = dao.database;
       _db_1.c();
        try {
          ImageBatchInfoWriter __updateAdapterOfUpscaledImageFetchInfo = dao.updateAdapter;
          final m_2 _stmt = __updateAdapterOfUpscaledImageFetchInfo.acquire();
          try {
            __updateAdapterOfUpscaledImageFetchInfo.bind(_stmt, fetchInfo);
            _stmt.x();
          } finally {
            __updateAdapterOfUpscaledImageFetchInfo.release(_stmt);
          }
          _db_1.n();
        } finally {
            _db_1.k();

        }

        break;
    }
    return _result;
  }
}
