package com.ixrovel.datalibrary.roomdatabase;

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
 * Room database holding the single `createalbums` table that AlbumsDao_Impl reads and writes.
 */
public final class AppDataBaseFolder_Impl extends AppDataBaseFolder {
  private volatile AlbumsDao _albumsDao;

  @Override
  protected o2.c_2 createOpenHelper(s_2 configuration) {
    final g0_2 _openCallback = new g0_2(configuration, new g0_2.a_2(1) {
      @Override
      public void createAllTables(o2.b_2 _db) {
        // This DDL, the column map in onValidateSchema and the SQL in AlbumsDao_Impl must describe
        // the same three columns. Changing one side alone makes schema validation fail on open.
        _db.v("CREATE TABLE IF NOT EXISTS `createalbums` (`mInt` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT, `folderPath` TEXT)");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash string passed to the open
        // callback below. Change both together or neither.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95d00a08de6d27f0b6c66db802fd7cea')");
      }

      @Override
      public void dropAllTables(o2.b_2 _db) {
        _db.v("DROP TABLE IF EXISTS `createalbums`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(o2.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(o2.b_2 _db) {
        // The database reference and the invalidation tracker are set before any user callback
        // runs, so callbacks see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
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
        final HashMap<String, g_2.a_2> _columnsCreatealbums = new HashMap<String, g_2.a_2>(3);
        // These entries must describe exactly the columns created in createAllTables above.
        _columnsCreatealbums.put("mInt", new g_2.a_2("mInt", "INTEGER", true, 1, null, 1));
        _columnsCreatealbums.put("folderName", new g_2.a_2("folderName", "TEXT", false, 0, null, 1));
        _columnsCreatealbums.put("folderPath", new g_2.a_2("folderPath", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysCreatealbums = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesCreatealbums = new HashSet<g_2.d_2>(0);
        final g_2 _infoCreatealbums = new g_2("createalbums", _columnsCreatealbums, _foreignKeysCreatealbums, _indicesCreatealbums);
        final g_2 _existingCreatealbums = g_2.a(_db, "createalbums");
        // Any difference from the table found on disk fails validation, with both descriptions in
        // the message.
        if (! _infoCreatealbums.equals(_existingCreatealbums)) {
          return new g0_2.b_2(false, "createalbums(com.ixrovel.datalibrary.roomdatabase.CreateAlbums).\n"
                  + " Expected:\n" + _infoCreatealbums + "\n"
                  + " Found:\n" + _existingCreatealbums);
        }
        return new g0_2.b_2(true, null);
      }
    }, "95d00a08de6d27f0b6c66db802fd7cea", "0df1a8fc6c24e3c23238aaee40fdd10e");
    final o2.c_2.b_2 _sqliteConfig = o2.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final o2.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected a0_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `createalbums` is tracked for change notifications; there are no shadow tables or
    // views.
    return new a0_2(this, _shadowTablesMap, _viewTables, "createalbums");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final o2.b_2 _db = super.getOpenHelper().U();
    try {
      super.beginTransaction();
      _db.v("DELETE FROM `createalbums`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // VACUUM cannot run inside a transaction, so the checkpoint and VACUUM come after
      // endTransaction. Being in finally, they also run when the delete fails.
      _db.W("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.o0()) {
        _db.v("VACUUM");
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
    // Double-checked lazy creation. The field is volatile, so the unlocked first read never sees a
    // half-built DAO, and at most one AlbumsDao_Impl is created per database.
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
