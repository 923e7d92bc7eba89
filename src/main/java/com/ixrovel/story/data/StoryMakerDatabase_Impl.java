/*
 * Defines the SQLite schema behind StoryMakerDatabase through Room and hands out its three DAO
 * objects. Room's open helper drives the Delegate callbacks. On a new file it creates the four
 * tables and the master row. On every open it records the database and starts change tracking.
 * After creation or migration it checks the live tables against the expected column layout. The
 * four table names appear in the tracker, the create, drop and clear statements and the
 * validation, so a table that is added or renamed must be changed in each of those places.
 */
package com.ixrovel.story.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

public final class StoryMakerDatabase_Impl extends StoryMakerDatabase {
    /**
     * The three DAO fields are volatile so that a DAO built inside the synchronized block of its
     * getter is fully visible to threads that read the field without taking the lock.
     */
    private volatile ScreenSaveDataBase _screenSaveDataBase;

    private volatile DataResponseDao _dataResponseDao;

    private volatile DatabaseDao _databaseDao;

    /**
     * Tells Room which tables to watch for change notifications. The maps for shadow (full-text)
     * tables and for views are empty because the schema has neither, which is why their initial
     * capacity is 0.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Data","DataItems","Screen","DataCategoriesList");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the Delegate is the schema version. Room compares it with the version
        // stored in the file to decide whether migrations or a destructive recreation run before
        // onValidateSchema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // SQLite never reuses a deleted row's id under AUTOINCREMENT, because it records
                // the highest id in sqlite_sequence. Every NOT NULL here must match a true notNull
                // flag in onValidateSchema, or validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `data` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DataItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastUpdated` TEXT, `categoryName` TEXT, `categoryId` TEXT, `categoryImage` TEXT, `isPremium` TEXT, `postUrl` TEXT, `itemsList` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Screen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` TEXT NOT NULL, `postImage` TEXT, `screenName` TEXT NOT NULL, `data` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DataCategoriesList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `postIcon` TEXT, `premium` TEXT, `count` TEXT, `updated` TEXT, `likes` TEXT, `categoryImage` TEXT)");
                // Room keeps a single row, id 42, that holds the schema identity hash. On later
                // opens it reads this row and compares it with the first hash passed to
                // RoomOpenHelper, so the literal written below must equal that argument.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15799f4333c6d206d408334e0dfda6ae')");
            }

            // Called when Room recreates the schema instead of migrating it. It drops only the
            // four data tables, leaving room_master_table for createAllTables to overwrite, and
            // then tells each registered callback that the data was lost.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Data`");
                _db.execSQL("DROP TABLE IF EXISTS `DataItems`");
                _db.execSQL("DROP TABLE IF EXISTS `Screen`");
                _db.execSQL("DROP TABLE IF EXISTS `DataCategoriesList`");
                // mCallbacks is null when no callbacks were registered, so each callback loop in
                // this delegate is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only when the database file is first created, after createAllTables. Callbacks
            // can therefore seed rows into tables that already exist but are empty.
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
                // mDatabase must be set before the tracker is initialised and before the callbacks
                // run, because both work through this open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any migration step and removes the triggers Room uses to keep full-text
            // tables in sync, so that altering tables does not fire them.
            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty, so nothing is restored once migration finishes.
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            // Checks the tables in a fixed order: Data, DataItems, Screen, then
            // DataCategoriesList. Each table's expected TableInfo is compared with what is read
            // from the file, and only the first mismatch is reported.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsData = new HashMap<String, TableInfo.Column>(3);
                // The arguments are the column name, declared type, notNull, primary key position
                // and default value. For example, id gets position 1 as the single key column, and
                // status has notNull false because its CREATE clause lacks NOT NULL, while data
                // has true.
                _columnsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsData.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsData.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoData = new TableInfo("Data", _columnsData, _foreignKeysData, _indicesData);
                final TableInfo _existingData = TableInfo.read(_db, "Data");
                if (!_infoData.equals(_existingData)) {
                    // The message prints both the expected and the found layout, so a mismatch can
                    // be diagnosed from the error Room raises on open.
                    return new RoomOpenHelper.ValidationResult(false, "Data(com.ixrovel.story.data.Data).\n"
                            + " Expected:\n" + _infoData + "\n"
                            + " Found:\n" + _existingData);
                }
                // The capacity 8 equals DataItems' column count, just as 3, 5 and 9 match Data,
                // Screen and DataCategoriesList.
                final HashMap<String, TableInfo.Column> _columnsDataItems = new HashMap<String, TableInfo.Column>(8);
                _columnsDataItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDataItems.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("categoryImage", new TableInfo.Column("categoryImage", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("isPremium", new TableInfo.Column("isPremium", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("postUrl", new TableInfo.Column("postUrl", "TEXT", false, 0, null, 1));
                _columnsDataItems.put("itemsList", new TableInfo.Column("itemsList", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDataItems = new TableInfo("DataItems", _columnsDataItems, _foreignKeysDataItems, _indicesDataItems);
                final TableInfo _existingDataItems = TableInfo.read(_db, "DataItems");
                if (!_infoDataItems.equals(_existingDataItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "DataItems(com.ixrovel.story.data.DataItems).\n"
                            + " Expected:\n" + _infoDataItems + "\n"
                            + " Found:\n" + _existingDataItems);
                }
                final HashMap<String, TableInfo.Column> _columnsScreen = new HashMap<String, TableInfo.Column>(5);
                _columnsScreen.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsScreen.put("screenId", new TableInfo.Column("screenId", "TEXT", true, 0, null, 1));
                _columnsScreen.put("postImage", new TableInfo.Column("postImage", "TEXT", false, 0, null, 1));
                _columnsScreen.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 0, null, 1));
                _columnsScreen.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScreen = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScreen = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScreen = new TableInfo("Screen", _columnsScreen, _foreignKeysScreen, _indicesScreen);
                final TableInfo _existingScreen = TableInfo.read(_db, "Screen");
                if (!_infoScreen.equals(_existingScreen)) {
                    return new RoomOpenHelper.ValidationResult(false, "Screen(com.ixrovel.story.data.Screen).\n"
                            + " Expected:\n" + _infoScreen + "\n"
                            + " Found:\n" + _existingScreen);
                }
                final HashMap<String, TableInfo.Column> _columnsDataCategoriesList = new HashMap<String, TableInfo.Column>(9);
                _columnsDataCategoriesList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDataCategoriesList.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("postIcon", new TableInfo.Column("postIcon", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("premium", new TableInfo.Column("premium", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("likes", new TableInfo.Column("likes", "TEXT", false, 0, null, 1));
                _columnsDataCategoriesList.put("categoryImage", new TableInfo.Column("categoryImage", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataCategoriesList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataCategoriesList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDataCategoriesList = new TableInfo("DataCategoriesList", _columnsDataCategoriesList, _foreignKeysDataCategoriesList, _indicesDataCategoriesList);
                final TableInfo _existingDataCategoriesList = TableInfo.read(_db, "DataCategoriesList");
                if (!_infoDataCategoriesList.equals(_existingDataCategoriesList)) {
                    return new RoomOpenHelper.ValidationResult(false, "DataCategoriesList(com.ixrovel.story.data.DataCategoriesList).\n"
                            + " Expected:\n" + _infoDataCategoriesList + "\n"
                            + " Found:\n" + _existingDataCategoriesList);
                }
                // Reached only when all four tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "15799f4333c6d206d408334e0dfda6ae", "3a94326dbbcb39b24c835ff076b50815");
        // configuration.name is the database file name. SQLite open helpers treat a null name as
        // an in-memory database.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory in the configuration picks the SQLite implementation. The helper opens
        // lazily, so the delegate callbacks run on the first readable or writable database
        // request, not here.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables(){
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so either every table is emptied or, if one
            // statement fails, none is.
            super.beginTransaction();
            // DELETE leaves sqlite_sequence alone, so new rows continue numbering from the old
            // highest id rather than from 1.
            _db.execSQL("DELETE FROM `Data`");
            _db.execSQL("DELETE FROM `DataItems`");
            _db.execSQL("DELETE FROM `Screen`");
            _db.execSQL("DELETE FROM `DataCategoriesList`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file before the vacuum.
            // The cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If the caller still holds an outer
            // transaction, endTransaction only closes the nested level, and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs, so Room can check
     * that every listed converter was supplied to the builder.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DatabaseDao.class, DatabaseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DataResponseDao.class, DataResponseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ScreenSaveDataBase.class, ScreenSaveDataBase_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Builds the DAO on first use and returns the same instance afterwards. All three getters lock
     * the same database object, so first creations are serialized, while later calls return
     * through the volatile read without locking.
     */
    @Override
    public DatabaseDao dataBaseDao() {
        if (_databaseDao != null) {
            return _databaseDao;
        } else {
            synchronized(this) {
                // The second check is needed because another thread may have built the DAO while
                // this one waited for the lock. Without it, two instances could be created.
                if(_databaseDao == null) {
                    _databaseDao = new DatabaseDao_Impl(this);
                }
                return _databaseDao;
            }
        }
    }

    @Override
    public DataResponseDao storyItemDao() {
        if (_dataResponseDao != null) {
            return _dataResponseDao;
        } else {
            synchronized(this) {
                // Same rechecked creation as in dataBaseDao, so only one DataResponseDao_Impl is
                // ever stored per database object.
                if(_dataResponseDao == null) {
                    _dataResponseDao = new DataResponseDao_Impl(this);
                }
                return _dataResponseDao;
            }
        }
    }

    @Override
    public ScreenSaveDataBase screenItemDao() {
        if (_screenSaveDataBase != null) {
            return _screenSaveDataBase;
        } else {
            synchronized(this) {
                // Same rechecked creation, which keeps a single ScreenSaveDataBase_Impl per
                // database object.
                if(_screenSaveDataBase == null) {
                    _screenSaveDataBase = new ScreenSaveDataBase_Impl(this);
                }
                return _screenSaveDataBase;
            }
        }
    }
}
