/*
 * Room database implementation for one table, callouts_model, whose repository is handed out by
 * calloutDao. createOpenHelper wires a RoomOpenHelper delegate that creates the table and records
 * the schema identity. The delegate also checks an existing file's columns against the expected
 * layout and passes create, open and destructive-migration events on to registered callbacks.
 * createInvalidationTracker watches the same table so observers learn of writes. clearAllTables
 * empties the table inside a transaction and then compacts the file.
 */
package com.dorrelin.collout;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.callouts.CalloutsDao;
import app.callouts.CalloutsRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CalloutsDatabase_Impl extends CalloutsDatabase {
  /**
   * Volatile so that the unlocked first read in calloutDao sees a repository another thread has
   * finished building; it stays null until the first call.
   */
  private volatile CalloutsRepository _calloutsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is given here. The two identity strings passed after the delegate let
    // RoomOpenHelper tell whether an existing file was built for this schema, and the first of
    // them is the one createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _thumbnail is the primary key and NOT NULL, so every row needs a distinct thumbnail;
        // every other column may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `callouts_model` (`_title` TEXT, `_thumbnail` TEXT NOT NULL, `_topLayer` TEXT, `_backLayers` TEXT, `_texOffSetX` REAL, `_index` INTEGER, `_texOffSetY` REAL, `_fontSize` REAL, `_transX` REAL, `_transY` REAL, `_fontColor` TEXT, `_fontPath` TEXT, `_isPremium` INTEGER, PRIMARY KEY(`_thumbnail`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps the master table at one row even if this runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0eeb8de65516470227d3a7810485c276')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `callouts_model`");
        // Callbacks hear of the destructive migration only after the table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, since both may use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text sync triggers are dropped before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected layout must equal what TableInfo.read finds, column for column. The boolean
        // is NOT NULL, and the number after it is the position in the primary key: 1 for
        // _thumbnail and 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsCalloutsModel = new HashMap<String, TableInfo.Column>(13);
        _columnsCalloutsModel.put("_title", new TableInfo.Column("_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_thumbnail", new TableInfo.Column("_thumbnail", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_topLayer", new TableInfo.Column("_topLayer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_backLayers", new TableInfo.Column("_backLayers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_texOffSetX", new TableInfo.Column("_texOffSetX", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_index", new TableInfo.Column("_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_texOffSetY", new TableInfo.Column("_texOffSetY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_fontSize", new TableInfo.Column("_fontSize", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_transX", new TableInfo.Column("_transX", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_transY", new TableInfo.Column("_transY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_fontColor", new TableInfo.Column("_fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_fontPath", new TableInfo.Column("_fontPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalloutsModel.put("_isPremium", new TableInfo.Column("_isPremium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalloutsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalloutsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalloutsModel = new TableInfo("callouts_model", _columnsCalloutsModel, _foreignKeysCalloutsModel, _indicesCalloutsModel);
        final TableInfo _existingCalloutsModel = TableInfo.read(_db, "callouts_model");
        // Any difference in name, type, nullability or key position fails validation, and the
        // message lists both layouts so the mismatch can be read from the error.
        if (! _infoCalloutsModel.equals(_existingCalloutsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "callouts_model(com.ixrovel.api.modal.CalloutsModel).\n"
                  + " Expected:\n" + _infoCalloutsModel + "\n"
                  + " Found:\n" + _existingCalloutsModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0eeb8de65516470227d3a7810485c276", "0743081f71e15467a52e801a937bce04");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried by the configuration decides which SQLite open helper is built; Room
    // receives lifecycle events through _openCallback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only callouts_model is tracked; there are no shadow tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "callouts_model");
  }

  @Override
  public void clearAllTables() {
    // Blocking database work on the main thread is refused before the database is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `callouts_model`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction, and VACUUM is skipped while an outer
      // transaction is still open, since SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The repository type is mapped to the converters its implementation declares, so Room can
    // check that those converters were supplied.
    _typeConvertersMap.put(CalloutsRepository.class, CalloutsDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CalloutsRepository calloutDao() {
    // Double-checked locking: the fast path skips the lock once the repository exists, and the
    // second null check inside the lock stops two threads from each creating a CalloutsDao.
    if (_calloutsDao != null) {
      return _calloutsDao;
    } else {
      synchronized(this) {
        if(_calloutsDao == null) {
          _calloutsDao = new CalloutsDao(this);
        }
        return _calloutsDao;
      }
    }
  }
}
