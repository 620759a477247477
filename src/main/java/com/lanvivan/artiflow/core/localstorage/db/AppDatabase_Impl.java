/*
 * Builds and checks the SQLite schema for the three entity tables and hands out one cached DAO of
 * each kind. Room calls createOpenHelper while setting up the database object, and the delegate's
 * create, drop, open and validate steps run inside RoomOpenHelper. The CREATE statements, the
 * validation column lists, the table names given to the invalidation tracker and the identity hash
 * all describe one schema and have to change together. Each DAO is built on its first request and
 * reused afterwards.
 */
package com.lanvivan.artiflow.core.localstorage.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.image.store.ImageBatchDao;
import app.image.store.ImageFetchInfoDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor would generate for AppDatabase (Room 2.6.1 layout), written by
 * hand because no processor runs in this build. Room.databaseBuilder finds it by name
 * (AppDatabase + "_Impl" in the same package).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, set on the first imageFetchInfoDao() call. It is volatile so that a thread reading
  // it outside the lock sees a fully built instance.
  private volatile ImageFetchInfoDao _imageFetchInfoDao;

  private volatile ImageBatchDao _imageBatchDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version and must equal the @Database version. The
    // first hash string after the delegate must equal the hash written into room_master_table in
    // createAllTables; otherwise Room refuses to open an existing file because it cannot verify
    // its schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must agree with the lists in onValidateSchema. For
        // example, id is INTEGER, NOT NULL and the sole primary-key column, which validation
        // states as notNull true and key position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImageBatchInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL, `isAvailableApiActions` INTEGER NOT NULL, `imageInfoList` TEXT NOT NULL, `userPrompt` TEXT NOT NULL, `apiPrompt` TEXT NOT NULL, `requestType` TEXT NOT NULL, `styleItem` TEXT NOT NULL)");
        // Only requestModelGeneration lacks NOT NULL, so it may hold NULL, and its validation
        // entry passes notNull false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImageFetchInfo` (`id` TEXT NOT NULL, `prompt` TEXT NOT NULL, `apiPrompt` TEXT NOT NULL, `requestType` TEXT NOT NULL, `styleItem` TEXT NOT NULL, `requestModelGeneration` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UpscaledImageFetchInfo` (`id` TEXT NOT NULL, `idImageBatchStorage` INTEGER NOT NULL, `indexUpscaledImage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table; its one row holds the identity hash that Room checks when the
        // file is opened later.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE is needed because dropAllTables leaves this table in place, so a
        // rebuild overwrites the old row instead of failing on the key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c0b7e2a4d4f3c9a8e5d2b1c0f7a6e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it rebuilds instead of migrating, then runs createAllTables again.
        db.execSQL("DROP TABLE IF EXISTS `ImageBatchInfo`");
        db.execSQL("DROP TABLE IF EXISTS `ImageFetchInfo`");
        db.execSQL("DROP TABLE IF EXISTS `UpscaledImageFetchInfo`");
        // The callback list may be null, so each loop checks it before iterating.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set up before app callbacks run,
        // so a callback that queries or observes finds them ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the triggers Room keeps for FTS tables before migrations run; with no FTS tables
        // in this schema there are none to find.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is restored after a migration because onPreMigrate had no triggers to remove.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table on disk with its expected shape and returns at the first mismatch. An
      // invalid result stops the open with an error carrying this Expected/Found text.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The size hint equals the column count. Each Column gives the name, declared type, NOT
        // NULL flag, position in the primary key (0 for non-key columns), default value and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsImageBatchInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsImageBatchInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBatchInfo.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBatchInfo.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBatchInfo.put("isAvailableApiActions", new TableInfo.Column("isAvailableApiActions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBatchInfo.put("imageInfoList", new TableInfo.Column("imageInfoList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBatchInfo.put("userPrompt", new TableInfo.Column("userPrompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBatchInfo.put("apiPrompt", new TableInfo.Column("apiPrompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBatchInfo.put("requestType", new TableInfo.Column("requestType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBatchInfo.put("styleItem", new TableInfo.Column("styleItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageBatchInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageBatchInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageBatchInfo = new TableInfo("ImageBatchInfo", _columnsImageBatchInfo, _foreignKeysImageBatchInfo, _indicesImageBatchInfo);
        // Reads the table's actual columns, foreign keys and indices from the open file.
        final TableInfo _existingImageBatchInfo = TableInfo.read(db, "ImageBatchInfo");
        // The expected foreign-key and index sets are empty, so the check rests on the columns
        // matching exactly.
        if (!_infoImageBatchInfo.equals(_existingImageBatchInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageBatchInfo(app.imagebatch.ImageBatchInfo).\n"
                  + " Expected:\n" + _infoImageBatchInfo + "\n"
                  + " Found:\n" + _existingImageBatchInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsImageFetchInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsImageFetchInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFetchInfo.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFetchInfo.put("apiPrompt", new TableInfo.Column("apiPrompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFetchInfo.put("requestType", new TableInfo.Column("requestType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFetchInfo.put("styleItem", new TableInfo.Column("styleItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageFetchInfo.put("requestModelGeneration", new TableInfo.Column("requestModelGeneration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageFetchInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageFetchInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageFetchInfo = new TableInfo("ImageFetchInfo", _columnsImageFetchInfo, _foreignKeysImageFetchInfo, _indicesImageFetchInfo);
        final TableInfo _existingImageFetchInfo = TableInfo.read(db, "ImageFetchInfo");
        if (!_infoImageFetchInfo.equals(_existingImageFetchInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageFetchInfo(app.imagebatch.ImageFetchInfo).\n"
                  + " Expected:\n" + _infoImageFetchInfo + "\n"
                  + " Found:\n" + _existingImageFetchInfo);
        }
        // idImageBatchStorage is a plain INTEGER with no foreign key to ImageBatchInfo, so
        // removing a batch does not remove these rows at the database level.
        final HashMap<String, TableInfo.Column> _columnsUpscaledImageFetchInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsUpscaledImageFetchInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpscaledImageFetchInfo.put("idImageBatchStorage", new TableInfo.Column("idImageBatchStorage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpscaledImageFetchInfo.put("indexUpscaledImage", new TableInfo.Column("indexUpscaledImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpscaledImageFetchInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpscaledImageFetchInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpscaledImageFetchInfo = new TableInfo("UpscaledImageFetchInfo", _columnsUpscaledImageFetchInfo, _foreignKeysUpscaledImageFetchInfo, _indicesUpscaledImageFetchInfo);
        final TableInfo _existingUpscaledImageFetchInfo = TableInfo.read(db, "UpscaledImageFetchInfo");
        if (!_infoUpscaledImageFetchInfo.equals(_existingUpscaledImageFetchInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UpscaledImageFetchInfo(app.imagebatch.UpscaledImageFetchInfo).\n"
                  + " Expected:\n" + _infoUpscaledImageFetchInfo + "\n"
                  + " Found:\n" + _existingUpscaledImageFetchInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1c0b7e2a4d4f3c9a8e5d2b1c0f7a6e", "2c9e4a7d1b3f5e6a8c0d2f4b6a8e0c1d");
    // The file name comes from the builder configuration, and the callback built above receives
    // the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Only the three
    // tables named next can be observed, so a new table must be listed here too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ImageBatchInfo", "ImageFetchInfo", "UpscaledImageFetchInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ImageBatchInfo`");
      _db.execSQL("DELETE FROM `ImageFetchInfo`");
      _db.execSQL("DELETE FROM `UpscaledImageFetchInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Both the checkpoint and VACUUM sit in finally, so they also run when a delete throws. The
      // checkpoint moves WAL pages into the main file, and VACUUM then shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When this call runs inside a caller's transaction, endTransaction leaves that transaction
      // open, and SQLite cannot VACUUM inside one, so the step is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a converter passed to the builder.
    _typeConvertersMap.put(ImageFetchInfoDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ImageBatchDao.class, java.util.Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // This method and getAutoMigrations return fresh empty collections. Any later version change
  // therefore needs a migration given to the builder, or a destructive fallback.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ImageFetchInfoDao imageFetchInfoDao() {
    // Double-checked creation: the unlocked read is the fast path once the DAO exists, and the
    // second check under the lock stops two first callers from building two instances.
    if (_imageFetchInfoDao != null) {
      return _imageFetchInfoDao;
    } else {
      synchronized(this) {
        if(_imageFetchInfoDao == null) {
          _imageFetchInfoDao = new ImageFetchInfoDao(this);
        }
        return _imageFetchInfoDao;
      }
    }
  }

  @Override
  public ImageBatchDao imageBatchDao() {
    // The same locked, lazy creation for the batch DAO, locking on the same object.
    if (_imageBatchDao != null) {
      return _imageBatchDao;
    } else {
      synchronized(this) {
        if(_imageBatchDao == null) {
          _imageBatchDao = new ImageBatchDao(this);
        }
        return _imageBatchDao;
      }
    }
  }
}
