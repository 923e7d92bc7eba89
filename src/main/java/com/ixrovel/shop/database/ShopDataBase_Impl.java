package com.ixrovel.shop.database;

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
 * Room database with a single table, category_entry, accessed through one lazily created
 * CategoryDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopDataBase_Impl extends ShopDataBase {
  // Volatile so the unlocked read in getStickerDao never sees a half-built DAO published by
  // another thread.
  private volatile CategoryDao _categoryDao;

  @Override
  public void clearAllTables() {
    // Rows are deleted in one transaction. The checkpoint and VACUUM come after endTransaction
    // because SQLite rejects VACUUM inside an open transaction.
    super.assertNotMainThread();
    final o2.b_2 _db = super.getOpenHelper().U();
    try {
      super.beginTransaction();
      _db.v("DELETE FROM `category_entry`");
      super.setTransactionSuccessful();
    } finally {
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
    return new a0_2(this, _shadowTablesMap, _viewTables, "category_entry");
  }

  @Override
  protected o2.c_2 createOpenHelper(s_2 configuration) {
    final g0_2 _openCallback = new g0_2(configuration, new g0_2.a_2(3) {
      @Override
      public void createAllTables(o2.b_2 _db) {
        // The columns, types and NOT NULL flags here must match the map in onValidateSchema.
        // Otherwise an existing table fails validation.
        _db.v("CREATE TABLE IF NOT EXISTS `category_entry` (`datatype` TEXT, `categoryName` TEXT, `categoryId` TEXT NOT NULL, `id` INTEGER NOT NULL, `categoryImage` TEXT, `isPremium` INTEGER, `catPost` TEXT NOT NULL, `images` TEXT NOT NULL, `subCatId` INTEGER NOT NULL, `subCatImg` TEXT NOT NULL, `subCatName` TEXT NOT NULL, `subCatThumbnail` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must equal the first hash passed to the helper below.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36f670841c92aca01ecae43c72739ca3')");
      }

      @Override
      public void dropAllTables(o2.b_2 _db) {
        _db.v("DROP TABLE IF EXISTS `category_entry`");
        // Callbacks are optional; a null list skips notification.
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
        // The database is stored before the invalidation tracker and the callbacks run, so both
        // can use it.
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
        // Twelve entries, one per column. Only categoryId has primary-key position 1. The required
        // flags mirror the NOT NULL columns, so isPremium, datatype, categoryName and
        // categoryImage may hold null.
        final HashMap<String, g_2.a_2> _columnsCategoryEntry = new HashMap<String, g_2.a_2>(12);
        _columnsCategoryEntry.put("datatype", new g_2.a_2("datatype", "TEXT", false, 0, null, 1));
        _columnsCategoryEntry.put("categoryName", new g_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsCategoryEntry.put("categoryId", new g_2.a_2("categoryId", "TEXT", true, 1, null, 1));
        _columnsCategoryEntry.put("id", new g_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsCategoryEntry.put("categoryImage", new g_2.a_2("categoryImage", "TEXT", false, 0, null, 1));
        _columnsCategoryEntry.put("isPremium", new g_2.a_2("isPremium", "INTEGER", false, 0, null, 1));
        _columnsCategoryEntry.put("catPost", new g_2.a_2("catPost", "TEXT", true, 0, null, 1));
        _columnsCategoryEntry.put("images", new g_2.a_2("images", "TEXT", true, 0, null, 1));
        _columnsCategoryEntry.put("subCatId", new g_2.a_2("subCatId", "INTEGER", true, 0, null, 1));
        _columnsCategoryEntry.put("subCatImg", new g_2.a_2("subCatImg", "TEXT", true, 0, null, 1));
        _columnsCategoryEntry.put("subCatName", new g_2.a_2("subCatName", "TEXT", true, 0, null, 1));
        _columnsCategoryEntry.put("subCatThumbnail", new g_2.a_2("subCatThumbnail", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected, so adding either to the table makes validation
        // fail.
        final HashSet<g_2.b_2> _foreignKeysCategoryEntry = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesCategoryEntry = new HashSet<g_2.d_2>(0);
        final g_2 _infoCategoryEntry = new g_2("category_entry", _columnsCategoryEntry, _foreignKeysCategoryEntry, _indicesCategoryEntry);
        final g_2 _existingCategoryEntry = g_2.a(_db, "category_entry");
        // On a mismatch, the expected and found schemas are both put in the message.
        if (!_infoCategoryEntry.equals(_existingCategoryEntry)) {
          return new g0_2.b_2(false, "category_entry(com.ixrovel.shop.database.CategoryEntry).\n"
                  + " Expected:\n" + _infoCategoryEntry + "\n"
                  + " Found:\n" + _existingCategoryEntry);
        }
        return new g0_2.b_2(true, null);
      }
    }, "36f670841c92aca01ecae43c72739ca3", "d1529b0cc543697e4abac787bafc6324");
    final o2.c_2.b_2 _sqliteConfig = o2.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final o2.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters are keyed by the DAO class that needs them.
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CategoryDao getStickerDao() {
    // Fast path without the lock once the DAO exists.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing threads build only one instance.
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }
}
