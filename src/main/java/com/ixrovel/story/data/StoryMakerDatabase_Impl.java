package com.ixrovel.story.data;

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
 * Holds four tables: Data, DataItems, Screen and DataCategoriesList. The table list, CREATE
 * statements, schema checks and DELETE list must all change together, or opening or clearing the
 * database goes out of step.
 */
public final class StoryMakerDatabase_Impl extends StoryMakerDatabase {
    /**
     * The DAO fields are volatile, so another thread sees a fully built instance without taking
     * the lock.
     */
    private volatile ScreenSaveDataBase _screenSaveDataBase;

    private volatile DataResponseDao _dataResponseDao;

    private volatile DatabaseDao _databaseDao;

    @Override
    protected a0_2 createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables created in createAllTables. The empty maps mean there
        // are no shadow tables and no views.
        return new a0_2(this, _shadowTablesMap, _viewTables, "Data","DataItems","Screen","DataCategoriesList");
    }

    @Override
    protected o2.c_2 createOpenHelper(s_2 configuration) {
        final g0_2 _openCallback = new g0_2(configuration, new g0_2.a_2(1) {
            @Override
            public void createAllTables(o2.b_2 _db) {
                _db.v("CREATE TABLE IF NOT EXISTS `Data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `data` TEXT NOT NULL)");
                _db.v("CREATE TABLE IF NOT EXISTS `DataItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastUpdated` TEXT, `categoryName` TEXT, `categoryId` TEXT, `categoryImage` TEXT, `isPremium` TEXT, `postUrl` TEXT, `itemsList` TEXT NOT NULL)");
                _db.v("CREATE TABLE IF NOT EXISTS `Screen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` TEXT NOT NULL, `postImage` TEXT, `screenName` TEXT NOT NULL, `data` TEXT NOT NULL)");
                _db.v("CREATE TABLE IF NOT EXISTS `DataCategoriesList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `postIcon` TEXT, `premium` TEXT, `count` TEXT, `updated` TEXT, `likes` TEXT, `categoryImage` TEXT)");
                // The master table is created alongside the entity tables so the identity row
                // below has somewhere to live.
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 keeps exactly one row, which INSERT OR REPLACE overwrites. This
                // hash must equal the first hash string passed to this callback further down.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15799f4333c6d206d408334e0dfda6ae')");
            }

            @Override
            public void dropAllTables(o2.b_2 _db) {
                // Only the four entity tables are dropped; room_master_table stays. Callbacks run
                // only after all drops have finished.
                _db.v("DROP TABLE IF EXISTS `Data`");
                _db.v("DROP TABLE IF EXISTS `DataItems`");
                _db.v("DROP TABLE IF EXISTS `Screen`");
                _db.v("DROP TABLE IF EXISTS `DataCategoriesList`");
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
                // mDatabase is assigned before the tracker and callbacks run, so both see the
                // opened database.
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
                // Each expected description must mirror its CREATE statement, including which
                // columns are NOT NULL. The capacities 3, 8, 5 and 9 equal each table's column
                // count. Checking stops at the first table that differs, and its message shows
                // both the expected and the found layout.
                final HashMap<String, g_2.a_2> _columnsData = new HashMap<String, g_2.a_2>(3);
                _columnsData.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsData.put("status", new g_2.a_2("status", "TEXT", false, 0, null, 1));
                _columnsData.put("data", new g_2.a_2("data", "TEXT", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysData = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesData = new HashSet<g_2.d_2>(0);
                final g_2 _infoData = new g_2("Data", _columnsData, _foreignKeysData, _indicesData);
                final g_2 _existingData = g_2.a(_db, "Data");
                if (!_infoData.equals(_existingData)) {
                    return new g0_2.b_2(false, "Data(com.ixrovel.story.data.Data).\n"
                            + " Expected:\n" + _infoData + "\n"
                            + " Found:\n" + _existingData);
                }
                final HashMap<String, g_2.a_2> _columnsDataItems = new HashMap<String, g_2.a_2>(8);
                _columnsDataItems.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDataItems.put("lastUpdated", new g_2.a_2("lastUpdated", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("categoryName", new g_2.a_2("categoryName", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("categoryId", new g_2.a_2("categoryId", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("categoryImage", new g_2.a_2("categoryImage", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("isPremium", new g_2.a_2("isPremium", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("postUrl", new g_2.a_2("postUrl", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("itemsList", new g_2.a_2("itemsList", "TEXT", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDataItems = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDataItems = new HashSet<g_2.d_2>(0);
                final g_2 _infoDataItems = new g_2("DataItems", _columnsDataItems, _foreignKeysDataItems, _indicesDataItems);
                final g_2 _existingDataItems = g_2.a(_db, "DataItems");
                if (!_infoDataItems.equals(_existingDataItems)) {
                    return new g0_2.b_2(false, "DataItems(com.ixrovel.story.data.DataItems).\n"
                            + " Expected:\n" + _infoDataItems + "\n"
                            + " Found:\n" + _existingDataItems);
                }
                final HashMap<String, g_2.a_2> _columnsScreen = new HashMap<String, g_2.a_2>(5);
                _columnsScreen.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsScreen.put("screenId", new g_2.a_2("screenId", "TEXT", true, 0, null, 1));
                _columnsScreen.put("postImage", new g_2.a_2("postImage", "TEXT", false, 0, null, 1));
                _columnsScreen.put("screenName", new g_2.a_2("screenName", "TEXT", true, 0, null, 1));
                _columnsScreen.put("data", new g_2.a_2("data", "TEXT", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysScreen = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesScreen = new HashSet<g_2.d_2>(0);
                final g_2 _infoScreen = new g_2("Screen", _columnsScreen, _foreignKeysScreen, _indicesScreen);
                final g_2 _existingScreen = g_2.a(_db, "Screen");
                if (!_infoScreen.equals(_existingScreen)) {
                    return new g0_2.b_2(false, "Screen(com.ixrovel.story.data.Screen).\n"
                            + " Expected:\n" + _infoScreen + "\n"
                            + " Found:\n" + _existingScreen);
                }
                final HashMap<String, g_2.a_2> _columnsDataCategoriesList = new HashMap<String, g_2.a_2>(9);
                _columnsDataCategoriesList.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDataCategoriesList.put("categoryId", new g_2.a_2("categoryId", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("categoryName", new g_2.a_2("categoryName", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("postIcon", new g_2.a_2("postIcon", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("premium", new g_2.a_2("premium", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("count", new g_2.a_2("count", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("updated", new g_2.a_2("updated", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("likes", new g_2.a_2("likes", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("categoryImage", new g_2.a_2("categoryImage", "TEXT", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysDataCategoriesList = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesDataCategoriesList = new HashSet<g_2.d_2>(0);
                final g_2 _infoDataCategoriesList = new g_2("DataCategoriesList", _columnsDataCategoriesList, _foreignKeysDataCategoriesList, _indicesDataCategoriesList);
                final g_2 _existingDataCategoriesList = g_2.a(_db, "DataCategoriesList");
                if (!_infoDataCategoriesList.equals(_existingDataCategoriesList)) {
                    return new g0_2.b_2(false, "DataCategoriesList(com.ixrovel.story.data.DataCategoriesList).\n"
                            + " Expected:\n" + _infoDataCategoriesList + "\n"
                            + " Found:\n" + _existingDataCategoriesList);
                }
                // Reached only when all four tables match their descriptions.
                return new g0_2.b_2(true, null);
            }
        }, "15799f4333c6d206d408334e0dfda6ae", "3a94326dbbcb39b24c835ff076b50815");
        final o2.c_2.b_2 _sqliteConfig = o2.c_2.b_2.a(configuration.b)
                .c(configuration.c)
                .b(_openCallback)
                .a();
        final o2.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables(){
        // Deleting and vacuuming can take a while, so this refuses to run on the main thread.
        super.assertNotMainThread();
        final o2.b_2 _db = super.getOpenHelper().U();
        try {
            // All four DELETEs commit together or not at all.
            super.beginTransaction();
            _db.v("DELETE FROM `Data`");
            _db.v("DELETE FROM `DataItems`");
            _db.v("DELETE FROM `Screen`");
            _db.v("DELETE FROM `DataCategoriesList`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws, so the transaction is always ended. The checkpoint
            // and VACUUM then run whether or not the deletes committed.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main file before VACUUM
            // rebuilds it. The returned cursor is closed at once because only the side effect
            // matters.
            _db.W("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.o0()) {
                _db.v("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces. Each value is the list of converter classes that the
        // matching implementation reports.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DatabaseDao.class, DatabaseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DataResponseDao.class, DataResponseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ScreenSaveDataBase.class, ScreenSaveDataBase_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public DatabaseDao dataBaseDao() {
        // Double-checked locking. The unlocked read serves the usual case, and the second null
        // check inside the lock stops two threads from each building an instance.
        if (_databaseDao != null) {
            return _databaseDao;
        } else {
            synchronized(this) {
                if(_databaseDao == null) {
                    _databaseDao = new DatabaseDao_Impl(this);
                }
                return _databaseDao;
            }
        }
    }

    @Override
    public DataResponseDao storyItemDao() {
        // Same lazy, single-instance pattern as dataBaseDao.
        if (_dataResponseDao != null) {
            return _dataResponseDao;
        } else {
            synchronized(this) {
                if(_dataResponseDao == null) {
                    _dataResponseDao = new DataResponseDao_Impl(this);
                }
                return _dataResponseDao;
            }
        }
    }

    @Override
    public ScreenSaveDataBase screenItemDao() {
        // Same lazy, single-instance pattern as dataBaseDao.
        if (_screenSaveDataBase != null) {
            return _screenSaveDataBase;
        } else {
            synchronized(this) {
                if(_screenSaveDataBase == null) {
                    _screenSaveDataBase = new ScreenSaveDataBase_Impl(this);
                }
                return _screenSaveDataBase;
            }
        }
    }
}
