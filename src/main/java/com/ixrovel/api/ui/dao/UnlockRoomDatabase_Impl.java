/*
 * Builds and opens, through Room, the SQLite database that holds unlock_cat_table.
 * createOpenHelper gives Room a delegate that creates the table, records the schema identity hash,
 * checks that the stored table matches the expected columns, and forwards create, open and
 * destructive-migration events to registered callbacks. onOpen keeps the database and attaches the
 * invalidation tracker that watches unlock_cat_table. unlockDao builds one shared DAO on first
 * use, and clearAllTables empties the table and compacts the file.
 */
package com.ixrovel.api.ui.dao;

import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

public final class UnlockRoomDatabase_Impl extends UnlockRoomDatabase {
  /**
   * Declared volatile so that a DAO assigned inside the synchronized block is seen fully built by
   * threads that read it without locking.
   */
  private volatile UnlockDataDao _unlockDataDao;

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because deleting and vacuuming block on disk work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `unlock_cat_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes the logged pages back into the main
      // file before VACUUM rebuilds it to reclaim space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still has one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches only unlock_cat_table, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "unlock_cat_table");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlock_cat_table` (`primaryKey` TEXT NOT NULL, `catId` TEXT NOT NULL, `dataType` TEXT NOT NULL, `name` TEXT NOT NULL, `premium` INTEGER NOT NULL, `adType` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the fixed row with id 42, which Room compares with the hash
        // passed below to detect schema changes on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0696db2f0bf29d56e6b14e3073810cd3')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `unlock_cat_table`");
        // Callbacks are notified only after the table is dropped, so they see a database already
        // emptied by the destructive migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The open database is stored first, then the invalidation tracker is attached to it, and
        // only then do the user callbacks get onOpen.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUnlockCatTable = new HashMap<String, TableInfo.Column>(6);
        // Each column is expected as TEXT or INTEGER and NOT NULL; only primaryKey has primary-key
        // position 1, and the others have 0.
        _columnsUnlockCatTable.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsUnlockCatTable.put("catId", new TableInfo.Column("catId", "TEXT", true, 0, null, 1));
        _columnsUnlockCatTable.put("dataType", new TableInfo.Column("dataType", "TEXT", true, 0, null, 1));
        _columnsUnlockCatTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUnlockCatTable.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
        _columnsUnlockCatTable.put("adType", new TableInfo.Column("adType", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockCatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockCatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockCatTable = new TableInfo("unlock_cat_table", _columnsUnlockCatTable, _foreignKeysUnlockCatTable, _indicesUnlockCatTable);
        final TableInfo _existingUnlockCatTable = TableInfo.read(_db, "unlock_cat_table");
        // Any difference in columns, types, nullability or key position fails validation, and the
        // message shows both the expected and the found table.
        if (!_infoUnlockCatTable.equals(_existingUnlockCatTable)) {
          return new RoomOpenHelper.ValidationResult(false, "unlock_cat_table(com.ixrovel.api.ui.UnlockDataTypeItem).\n"
                  + " Expected:\n" + _infoUnlockCatTable + "\n"
                  + " Found:\n" + _existingUnlockCatTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0696db2f0bf29d56e6b14e3073810cd3", "3eb6e711ba9e0413f370904db45c0792");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The configured factory builds the actual SQLite helper, with the RoomOpenHelper as its
    // callback so that the delegate above receives lifecycle events.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UnlockDataDao.class, UnlockDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UnlockDataDao unlockDao() {
    // Double-checked locking: the unsynchronized read keeps repeat calls cheap, and the second
    // check inside the lock stops two threads from each building a DAO.
    if (_unlockDataDao != null) {
      return _unlockDataDao;
    } else {
      synchronized(this) {
        if(_unlockDataDao == null) {
          _unlockDataDao = new UnlockDataDao_Impl(this);
        }
        return _unlockDataDao;
      }
    }
  }
}
