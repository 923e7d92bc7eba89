/*
 * Implements the Room database for the single table category_entry. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and opens that schema on whatever helper
 * the configuration's sqliteOpenHelperFactory produces. createInvalidationTracker watches the same
 * table. getStickerDao lazily hands out one shared CategoryDao_Impl bound to this database.
 * Callbacks registered in mCallbacks are passed each create, open and destructive-migration event.
 * clearAllTables deletes rows but keeps the table itself.
 */
package com.ixrovel.shop.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopDataBase_Impl extends ShopDataBase {
  // Holds the DAO once built; volatile so the unlocked first read in getStickerDao sees an
  // instance that another thread fully constructed.
  private volatile CategoryDao _categoryDao;

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, since the delete, checkpoint and VACUUM below are blocking
    // disk work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction; if it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_entry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves pending pages into the main
      // file. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this call is nested in a caller's transaction. In that case
      // the rows are still gone, but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and category_entry is
    // the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_entry");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3 goes to the delegate, which RoomOpenHelper uses to choose between create,
    // migrate or destructive recreate on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column names, types, nullability and the single TEXT primary key categoryId must stay in
        // step with the TableInfo built in onValidateSchema, or every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_entry` (`datatype` TEXT, `categoryName` TEXT, `categoryId` TEXT NOT NULL, `id` INTEGER NOT NULL, `categoryImage` TEXT, `isPremium` INTEGER, `catPost` TEXT NOT NULL, `images` TEXT NOT NULL, `subCatId` INTEGER NOT NULL, `subCatImg` TEXT NOT NULL, `subCatName` TEXT NOT NULL, `subCatThumbnail` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // Row 42 of room_master_table stores the schema hash, which RoomOpenHelper reads back on
        // later opens and compares with the hash strings passed at the end of this delegate's
        // construction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36f670841c92aca01ecae43c72739ca3')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Used on destructive migration: the table is dropped first and each registered callback
        // is told afterwards, so a following createAllTables rebuilds an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `category_entry`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Stores the opened handle first, so the invalidation tracker setup and the user callbacks
        // that follow see this database as open.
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
        // Drops FTS sync triggers before any migration step runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Builds the expected shape of category_entry. Each Column takes name, type, notNull,
        // primary-key position (1 only for categoryId, 0 otherwise), no default value, and
        // created-from marker 1.
        final HashMap<String, TableInfo.Column> _columnsCategoryEntry = new HashMap<String, TableInfo.Column>(12);
        _columnsCategoryEntry.put("datatype", new TableInfo.Column("datatype", "TEXT", false, 0, null, 1));
        _columnsCategoryEntry.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsCategoryEntry.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsCategoryEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsCategoryEntry.put("categoryImage", new TableInfo.Column("categoryImage", "TEXT", false, 0, null, 1));
        _columnsCategoryEntry.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", false, 0, null, 1));
        _columnsCategoryEntry.put("catPost", new TableInfo.Column("catPost", "TEXT", true, 0, null, 1));
        _columnsCategoryEntry.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
        _columnsCategoryEntry.put("subCatId", new TableInfo.Column("subCatId", "INTEGER", true, 0, null, 1));
        _columnsCategoryEntry.put("subCatImg", new TableInfo.Column("subCatImg", "TEXT", true, 0, null, 1));
        _columnsCategoryEntry.put("subCatName", new TableInfo.Column("subCatName", "TEXT", true, 0, null, 1));
        _columnsCategoryEntry.put("subCatThumbnail", new TableInfo.Column("subCatThumbnail", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryEntry = new TableInfo("category_entry", _columnsCategoryEntry, _foreignKeysCategoryEntry, _indicesCategoryEntry);
        // Reads the table's actual shape from the open database. Any mismatch, such as images
        // becoming nullable, fails validation with both the expected and found descriptions in the
        // message.
        final TableInfo _existingCategoryEntry = TableInfo.read(_db, "category_entry");
        if (!_infoCategoryEntry.equals(_existingCategoryEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "category_entry(com.ixrovel.shop.database.CategoryEntry).\n"
                  + " Expected:\n" + _infoCategoryEntry + "\n"
                  + " Found:\n" + _existingCategoryEntry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "36f670841c92aca01ecae43c72739ca3", "d1529b0cc543697e4abac787bafc6324");
    // The SQLite helper gets the configured context and database name, with the RoomOpenHelper as
    // its callback, so Room's create, upgrade and open logic runs on every open.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the type converters CategoryDao_Impl reports it needs, keyed by the DAO interface,
    // so Room can check they were supplied when the database was built.
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CategoryDao getStickerDao() {
    // Double-checked locking: once the DAO is built the fast path skips the lock, and the second
    // null check inside the lock stops two racing threads from each creating a DAO.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }
}
