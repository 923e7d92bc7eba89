/*
 * Implements CoreDatabase on Room's base classes for schema version 1, with the single table
 * product_table keyed by (packageName, productId). createOpenHelper builds a RoomOpenHelper whose
 * delegate creates the tables on first open and checks the existing table against the expected
 * columns on later opens. On open, the delegate also records the database and starts the
 * invalidation tracker, which watches product_table. productDao creates one ProductDao_Impl under
 * a lock and returns that same instance afterwards.
 */
package com.zenlalin.core_pulgin.core.base;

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

/**
 * Room database with the single table product_table (written by hand in the style Room generates).
 * The DAO is created lazily and shared.
 */
public final class CoreDatabase_Impl extends CoreDatabase {
  /**
   * Volatile so that the unlocked read in productDao sees an instance fully published by another
   * thread.
   */
  private volatile ProductDao _productDao;

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so this is refused on the main thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `product_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletion into the main
      // database file. VACUUM then reclaims space, but it cannot run inside a transaction, hence
      // the inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // product_table is the only observed table, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_table");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the version in the @Database annotation.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The column names, types, NOT NULL flags and key order here must match what
        // onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`packageName` TEXT NOT NULL, `productId` TEXT NOT NULL, `isPurchased` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `productId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is compared on later opens with the hash passed to
        // RoomOpenHelper to detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e2c91d41b10e6712594f203ac493554')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Used for a destructive migration. Registered callbacks are told after the table is
        // dropped.
        _db.execSQL("DROP TABLE IF EXISTS `product_table`");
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
        // Stored before the callbacks run, so the database is usable from inside them.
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
        // FTS sync triggers are dropped before any migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The expected layout: key position 1 for packageName, 2 for productId and 0 for
        // isPurchased, which is not part of the key. All three columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProductTable = new HashMap<String, TableInfo.Column>(3);
        _columnsProductTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        _columnsProductTable.put("productId", new TableInfo.Column("productId", "TEXT", true, 2, null, 1));
        _columnsProductTable.put("isPurchased", new TableInfo.Column("isPurchased", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductTable = new TableInfo("product_table", _columnsProductTable, _foreignKeysProductTable, _indicesProductTable);
        final TableInfo _existingProductTable = TableInfo.read(_db, "product_table");
        // Any difference in a column, its type, its nullability or its key position fails the
        // open, and the message shows both layouts.
        if (!_infoProductTable.equals(_existingProductTable)) {
          return new RoomOpenHelper.ValidationResult(false, "product_table(com.zenlalin.core_pulgin.core.base.ProductEntity).\n"
                  + " Expected:\n" + _infoProductTable + "\n"
                  + " Found:\n" + _existingProductTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9e2c91d41b10e6712594f203ac493554", "3c1262f7ff75be1df19b3ecf5d989b4e");
    // The RoomOpenHelper is installed as the SQLite callback, so the delegate methods above run on
    // create, open and migrate.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ProductDao needs no type converters (see ProductDao_Impl.getRequiredConverters).
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ProductDao productDao() {
    // Fast path without a lock once the DAO exists. The second check inside synchronized stops two
    // threads from each creating one.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }
}
