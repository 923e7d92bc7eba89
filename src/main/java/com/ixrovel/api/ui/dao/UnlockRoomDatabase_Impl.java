package com.ixrovel.api.ui.dao;

import androidx.room.RoomDatabase;
import androidx.room.a0_2;
import androidx.room.g0_2;
import androidx.room.s_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m2.g_2;

/**
 * Room database with the single table unlock_cat_table. The DAO is created lazily and shared.
 */
public final class UnlockRoomDatabase_Impl extends UnlockRoomDatabase {
  private volatile UnlockDataDao _unlockDataDao;

  @Override
  public void clearAllTables() {
    // Deleting every row must not run on the main thread.
    super.assertNotMainThread();
    final o2.b_2 _db = super.getOpenHelper().U();
    try {
      super.beginTransaction();
      _db.v("DELETE FROM `unlock_cat_table`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run after endTransaction because VACUUM fails inside an open
      // transaction. They run even when the delete threw.
      super.endTransaction();
      _db.W("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.o0()) {
        _db.v("VACUUM");
      }
    }
  }

  @Override
  protected a0_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only unlock_cat_table is tracked for changes. There are no shadow tables or views.
    return new a0_2(this, _shadowTablesMap, _viewTables, "unlock_cat_table");
  }

  @Override
  protected o2.c_2 createOpenHelper(s_2 configuration) {
    final g0_2 _openHelper = new g0_2(configuration, new g0_2.a_2(1) {
      @Override
      public void createAllTables(o2.b_2 _db) {
        // primaryKey is the TEXT primary key, and every column is NOT NULL. This must match the
        // column map in onValidateSchema.
        _db.v("CREATE TABLE IF NOT EXISTS `unlock_cat_table` (`primaryKey` TEXT NOT NULL, `catId` TEXT NOT NULL, `dataType` TEXT NOT NULL, `name` TEXT NOT NULL, `premium` INTEGER NOT NULL, `adType` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Holds the same string that is passed with the open helper below.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0696db2f0bf29d56e6b14e3073810cd3')");
      }

      @Override
      public void dropAllTables(o2.b_2 _db) {
        _db.v("DROP TABLE IF EXISTS `unlock_cat_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(o2.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(o2.b_2 _db) {
        // The database reference and invalidation tracking are set up before any registered
        // callback sees the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) mCallbacks.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(o2.b_2 _db) {
        m2.c_2.b(_db);
      }

      @Override
      public void onPostMigrate(o2.b_2 _db) {
      }

      @Override
      protected g0_2.b_2 onValidateSchema(o2.b_2 _db) {
        final HashMap<String, g_2.a_2> _columnsUnlockCatTable = new HashMap<String, g_2.a_2>(6);
        // These six entries must match the CREATE TABLE above in name, type and NOT NULL. Any
        // difference makes validation fail, with the expected and found schemas in the message.
        _columnsUnlockCatTable.put("primaryKey", new g_2.a_2("primaryKey", "TEXT", true, 1, null, 1));
        _columnsUnlockCatTable.put("catId", new g_2.a_2("catId", "TEXT", true, 0, null, 1));
        _columnsUnlockCatTable.put("dataType", new g_2.a_2("dataType", "TEXT", true, 0, null, 1));
        _columnsUnlockCatTable.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsUnlockCatTable.put("premium", new g_2.a_2("premium", "INTEGER", true, 0, null, 1));
        _columnsUnlockCatTable.put("adType", new g_2.a_2("adType", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysUnlockCatTable = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesUnlockCatTable = new HashSet<g_2.d_2>(0);
        final g_2 _infoUnlockCatTable = new g_2("unlock_cat_table", _columnsUnlockCatTable, _foreignKeysUnlockCatTable, _indicesUnlockCatTable);
        final g_2 _existingUnlockCatTable = g_2.a(_db, "unlock_cat_table");
        if (!_infoUnlockCatTable.equals(_existingUnlockCatTable)) {
          return new g0_2.b_2(false, "unlock_cat_table(com.ixrovel.api.ui.UnlockDataTypeItem).\n"
                  + " Expected:\n" + _infoUnlockCatTable + "\n"
                  + " Found:\n" + _existingUnlockCatTable);
        }
        return new g0_2.b_2(true, null);
      }
    }, "0696db2f0bf29d56e6b14e3073810cd3", "3eb6e711ba9e0413f370904db45c0792");
    final o2.c_2.b_2 _sqliteConfig = o2.c_2.b_2.a(configuration.b).c(configuration.c).b(_openHelper).a();
    final o2.c_2 _helper = configuration.a.a(_sqliteConfig);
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
    // Double-checked creation: the volatile field plus the lock on this give one DAO per database
    // instance.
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
