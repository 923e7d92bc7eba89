package com.ixrovel.themelibrary.paid.billingstorage;

import androidx.room.a0_2;
import androidx.room.g0_2;
import androidx.room.s_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m2.g_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalBillingDbjv_Impl extends LocalBillingDbjv {
  // volatile so that a DAO assigned under the lock is seen fully built by threads that read it
  // without locking.
  private volatile AugmentedSkuDetailsDao _augmentedSkuDetailsDao;

  private volatile EntitlementsDao _entitlementsDao;

  private volatile PurchaseDao _purchaseDao;

  @Override
  public void clearAllTables() {
    // Must not run on the main thread.
    super.assertNotMainThread();
    final o2.b_2 _db = super.getOpenHelper().U();
    try {
      // All four tables are emptied in one transaction, so a failure part way leaves every table
      // as it was.
      super.beginTransaction();
      _db.v("DELETE FROM `AugmentedSkuDetails`");
      _db.v("DELETE FROM `gold_pack_table`");
      _db.v("DELETE FROM `purchase_table`");
      _db.v("DELETE FROM `one_time_purchase`");
      super.setTransactionSuccessful();
    } finally {
      // The order is required. The transaction ends first because SQLite refuses VACUUM inside an
      // open transaction. The FULL checkpoint moves the write-ahead log into the main file before
      // VACUUM rebuilds it, and its result cursor is closed immediately.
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
    // This must name every entity table. The LiveData reads in EntitlementsDao_Impl watch
    // gold_pack_table and one_time_purchase by these exact names. There are no shadow tables or
    // views, hence the empty maps.
    return new a0_2(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails","gold_pack_table","purchase_table","one_time_purchase");
  }

  @Override
  protected o2.c_2 createOpenHelper(s_2 configuration) {
    final g0_2 _openCallback = new g0_2(configuration, new g0_2.a_2(1) {
      @Override
      public void createAllTables(o2.b_2 _db) {
        // IF NOT EXISTS lets this run against a file that already has the tables without failing.
        _db.v("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, `freeTrial` TEXT, PRIMARY KEY(`sku`))");
        _db.v("CREATE TABLE IF NOT EXISTS `gold_pack_table` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT: SQLite assigns purchase ids and never reuses one after a delete.
        _db.v("CREATE TABLE IF NOT EXISTS `purchase_table` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.v("CREATE TABLE IF NOT EXISTS `one_time_purchase` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Identity row fixed at id 42, which OR REPLACE overwrites. The hash literal must equal
        // the first hash passed after the callback below, so change both together.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1547921ecc8d515216c4be262ec32ef5')");
      }

      @Override
      public void dropAllTables(o2.b_2 _db) {
        _db.v("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
        _db.v("DROP TABLE IF EXISTS `gold_pack_table`");
        _db.v("DROP TABLE IF EXISTS `purchase_table`");
        _db.v("DROP TABLE IF EXISTS `one_time_purchase`");
        // Registered callbacks run only after all four tables are dropped.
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
        // mDatabase is set before the invalidation tracker starts, and registered callbacks run
        // last, once both are ready.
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
        // Each table's expected columns are built and compared with what is on disk. The first
        // mismatch returns false with an Expected/Found message, and later tables are not checked.
        final HashMap<String, g_2.a_2> _columnsAugmentedSkuDetails = new HashMap<String, g_2.a_2>(8);
        _columnsAugmentedSkuDetails.put("canPurchase", new g_2.a_2("canPurchase", "INTEGER", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("sku", new g_2.a_2("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetails.put("type", new g_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("price", new g_2.a_2("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("description", new g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("originalJson", new g_2.a_2("originalJson", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("freeTrial", new g_2.a_2("freeTrial", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAugmentedSkuDetails = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAugmentedSkuDetails = new HashSet<g_2.d_2>(0);
        final g_2 _infoAugmentedSkuDetails = new g_2("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        final g_2 _existingAugmentedSkuDetails = g_2.a(_db, "AugmentedSkuDetails");
        if (! _infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          return new g0_2.b_2(false, "AugmentedSkuDetails(com.ixrovel.themelibrary.paid.billingstorage.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        final HashMap<String, g_2.a_2> _columnsGoldPackTable = new HashMap<String, g_2.a_2>(2);
        _columnsGoldPackTable.put("entitled", new g_2.a_2("entitled", "INTEGER", true, 0, null, 1));
        _columnsGoldPackTable.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysGoldPackTable = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesGoldPackTable = new HashSet<g_2.d_2>(0);
        final g_2 _infoGoldPackTable = new g_2("gold_pack_table", _columnsGoldPackTable, _foreignKeysGoldPackTable, _indicesGoldPackTable);
        final g_2 _existingGoldPackTable = g_2.a(_db, "gold_pack_table");
        if (! _infoGoldPackTable.equals(_existingGoldPackTable)) {
          return new g0_2.b_2(false, "gold_pack_table(com.ixrovel.themelibrary.paid.billingstorage.GoldStatus).\n"
                  + " Expected:\n" + _infoGoldPackTable + "\n"
                  + " Found:\n" + _existingGoldPackTable);
        }
        final HashMap<String, g_2.a_2> _columnsPurchaseTable = new HashMap<String, g_2.a_2>(2);
        _columnsPurchaseTable.put("data", new g_2.a_2("data", "TEXT", true, 0, null, 1));
        _columnsPurchaseTable.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPurchaseTable = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPurchaseTable = new HashSet<g_2.d_2>(0);
        final g_2 _infoPurchaseTable = new g_2("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable, _indicesPurchaseTable);
        final g_2 _existingPurchaseTable = g_2.a(_db, "purchase_table");
        if (! _infoPurchaseTable.equals(_existingPurchaseTable)) {
          return new g0_2.b_2(false, "purchase_table(com.ixrovel.themelibrary.paid.billingstorage.CachedPurchase).\n"
                  + " Expected:\n" + _infoPurchaseTable + "\n"
                  + " Found:\n" + _existingPurchaseTable);
        }
        final HashMap<String, g_2.a_2> _columnsOneTimePurchase = new HashMap<String, g_2.a_2>(2);
        _columnsOneTimePurchase.put("entitled", new g_2.a_2("entitled", "INTEGER", true, 0, null, 1));
        _columnsOneTimePurchase.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysOneTimePurchase = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesOneTimePurchase = new HashSet<g_2.d_2>(0);
        final g_2 _infoOneTimePurchase = new g_2("one_time_purchase", _columnsOneTimePurchase, _foreignKeysOneTimePurchase, _indicesOneTimePurchase);
        final g_2 _existingOneTimePurchase = g_2.a(_db, "one_time_purchase");
        if (! _infoOneTimePurchase.equals(_existingOneTimePurchase)) {
          return new g0_2.b_2(false, "one_time_purchase(com.ixrovel.themelibrary.paid.billingstorage.OneTimeInappPurchase).\n"
                  + " Expected:\n" + _infoOneTimePurchase + "\n"
                  + " Found:\n" + _existingOneTimePurchase);
        }
        // All four tables matched.
        return new g0_2.b_2(true, null);
      }
    }, "1547921ecc8d515216c4be262ec32ef5", "057597b0b279245606e688bed12efefd");
    final o2.c_2.b_2 _sqliteConfig = o2.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final o2.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public EntitlementsDao entitlementsDao() {
    // Double-checked init. The unlocked read skips locking once the DAO exists, and the second
    // check under the lock stops two threads from building two DAOs.
    if (_entitlementsDao != null) {
      return _entitlementsDao;
    } else {
      synchronized(this) {
        if(_entitlementsDao == null) {
          _entitlementsDao = new EntitlementsDao_Impl(this);
        }
        return _entitlementsDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO must be listed here. EntitlementsDao_Impl contributes an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AugmentedSkuDetailsDao.class, AugmentedSkuDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntitlementsDao.class, EntitlementsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PurchaseDao purchaseDao() {
    // Same double-checked lazy init as entitlementsDao().
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }

  @Override
  public AugmentedSkuDetailsDao skuDetailsDao() {
    // Same double-checked lazy init as entitlementsDao().
    if (_augmentedSkuDetailsDao != null) {
      return _augmentedSkuDetailsDao;
    } else {
      synchronized(this) {
        if(_augmentedSkuDetailsDao == null) {
          _augmentedSkuDetailsDao = new AugmentedSkuDetailsDao_Impl(this);
        }
        return _augmentedSkuDetailsDao;
      }
    }
  }
}
