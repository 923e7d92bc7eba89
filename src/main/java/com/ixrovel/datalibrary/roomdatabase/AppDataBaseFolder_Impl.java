/*
 * Builds and opens the SQLite database behind AppDataBaseFolder with Room, and this database owns
 * one table, createalbums. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * opens and validates that table, then asks the configured factory for the helper Room uses.
 * createInvalidationTracker registers the same table so that observers are told of changes.
 * albumDao hands out one lazily built AlbumsDao_Impl per database object, and clearAllTables
 * empties the table and compacts the file.
 */
package com.ixrovel.datalibrary.roomdatabase;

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

public final class AppDataBaseFolder_Impl extends AppDataBaseFolder {
  /**
   * volatile so that the unlocked read in albumDao sees a fully built object published by another
   * thread.
   */
  private volatile AlbumsDao _albumsDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is given to the delegate. RoomOpenHelper checks the two hash strings passed
    // after the delegate against the value kept in room_master_table when the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mInt is the AUTOINCREMENT key that the nullif(?, 0) insert in AlbumsDao_Impl relies on
        // to assign new ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `createalbums` (`mInt` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT, `folderPath` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row in room_master_table, so running creation again
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95d00a08de6d27f0b6c66db802fd7cea')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the data table is dropped. Registered callbacks are then told that a destructive
        // migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `createalbums`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mCallbacks can be null when no callbacks were registered, which is why every hook guards
        // the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on it and before
        // callbacks run, so both see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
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
        // Builds the expected shape by hand: mInt is an INTEGER, not null, and the primary key at
        // position 1; the two TEXT columns are nullable and not part of the key. The table has no
        // foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsCreatealbums = new HashMap<String, TableInfo.Column>(3);
        _columnsCreatealbums.put("mInt", new TableInfo.Column("mInt", "INTEGER", true, 1, null, 1));
        _columnsCreatealbums.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, 1));
        _columnsCreatealbums.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreatealbums = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreatealbums = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreatealbums = new TableInfo("createalbums", _columnsCreatealbums, _foreignKeysCreatealbums, _indicesCreatealbums);
        final TableInfo _existingCreatealbums = TableInfo.read(_db, "createalbums");
        // Any difference from the table read from disk, such as an extra column or a changed type,
        // fails validation with a message that prints both shapes.
        if (! _infoCreatealbums.equals(_existingCreatealbums)) {
          return new RoomOpenHelper.ValidationResult(false, "createalbums(com.ixrovel.datalibrary.roomdatabase.CreateAlbums).\n"
                  + " Expected:\n" + _infoCreatealbums + "\n"
                  + " Found:\n" + _existingCreatealbums);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "95d00a08de6d27f0b6c66db802fd7cea", "0df1a8fc6c24e3c23238aaee40fdd10e");
    // The helper opens the file named in the configuration; a null name gives an in-memory
    // database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so createalbums is the only table the tracker watches.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "createalbums");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming are blocking file work, so a call from the main thread throws.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `createalbums`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log into the main file. VACUUM runs only outside a
      // transaction because SQLite refuses it inside one, so it is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlbumsDao.class, AlbumsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AlbumsDao albumDao() {
    // Double-checked locking: the first check avoids the lock once the DAO is built, and the
    // second check under the lock stops two threads from each creating one.
    if (_albumsDao != null) {
      return _albumsDao;
    } else {
      synchronized(this) {
        if(_albumsDao == null) {
          _albumsDao = new AlbumsDao_Impl(this);
        }
        return _albumsDao;
      }
    }
  }
}
