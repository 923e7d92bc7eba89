/*
 * Maps DataItems rows to and from SQLite through Room. Every write binds its object with
 * bindDataItems into parameters 1 to 8, and every read rebuilds objects with readDataItems, so
 * those two helpers and the column lists of the insert and update queries have to change together.
 * The two inserts differ only in conflict policy: insert replaces a clashing row, insertAll keeps
 * the stored one. Each query or write first asserts it is not inside a suspending transaction, and
 * each statement or cursor it acquires is released in a finally block.
 */
package com.ixrovel.story.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of DataResponseDao for DataItems. The items list is stored as one JSON
 * text column through ItemsTypeConverter. Every write runs in its own transaction.
 */
public final class DataResponseDao_Impl implements DataResponseDao {
  private final RoomDatabase __db;

  /**
   * The REPLACE adapter serves insert; the IGNORE adapter below serves insertAll.
   */
  private final EntityInsertionAdapter<DataItems> __insertionAdapterOfDataItems;

  private final EntityInsertionAdapter<DataItems> __insertionAdapterOfDataItems_1;

  /**
   * One instance serves both directions: bindDataItems writes the list through it and
   * readDataItems reads it back.
   */
  private final ItemsTypeConverter __itemsTypeConverter = new ItemsTypeConverter();

  private final EntityDeletionOrUpdateAdapter<DataItems> __updateAdapterOfDataItems;

  /**
   * Compiled once and shared; deleteAll acquires it and must release it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataItems = new EntityInsertionAdapter<DataItems>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 for the id and keeps any other value, e.g. 0
        // becomes NULL and 7 stays 7.
        return "INSERT OR REPLACE INTO `DataItems` (`id`,`lastUpdated`,`categoryName`,`categoryId`,`categoryImage`,`isPremium`,`postUrl`,`itemsList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataItems value) {
        bindDataItems(stmt, value);
      }
    };
    this.__insertionAdapterOfDataItems_1 = new EntityInsertionAdapter<DataItems>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row whose key is already present is skipped without error.
        return "INSERT OR IGNORE INTO `DataItems` (`id`,`lastUpdated`,`categoryName`,`categoryId`,`categoryImage`,`isPremium`,`postUrl`,`itemsList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataItems value) {
        bindDataItems(stmt, value);
      }
    };
    this.__updateAdapterOfDataItems = new EntityDeletionOrUpdateAdapter<DataItems>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure stops this statement with an error. If no row has the id,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `DataItems` SET `id` = ?,`lastUpdated` = ?,`categoryName` = ?,`categoryId` = ?,`categoryImage` = ?,`isPremium` = ?,`postUrl` = ?,`itemsList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataItems value) {
        // The SET list reuses parameters 1 to 8; since parameter 1 and the WHERE parameter both
        // come from getId, the key is rewritten to its own value.
        bindDataItems(stmt, value);
        // Parameter 9 is the WHERE id.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of DataItems is removed.
        final String _query = "delete from DataItems";
        return _query;
      }
    };
  }

  private void bindDataItems(SupportSQLiteStatement stmt, DataItems value) {
    // Parameter numbers follow the column list of the insert and update queries.
    stmt.bindLong(1, value.getId());
    // Each nullable text field is checked first because bindString does not accept null; a null
    // field becomes SQL NULL.
    if (value.getLastUpdated() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLastUpdated());
    }
    if (value.getCategoryName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCategoryName());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCategoryId());
    }
    if (value.getCategoryImage() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCategoryImage());
    }
    if (value.isPremium() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.isPremium());
    }
    if (value.getPostUrl() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getPostUrl());
    }
    final String _tmp;
    // The converter turns the list into a single string; if it returns null, the column gets NULL.
    _tmp = __itemsTypeConverter.fromItemsTypeConverterList(value.getItemsList());
    if (_tmp == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, _tmp);
    }
  }

  @Override
  public void insert(final DataItems dataTypeResponse) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataItems.insert(dataTypeResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DataItems> dataTypeResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction.
      __insertionAdapterOfDataItems_1.insert(dataTypeResponse);
      // Committed as a whole: with OR IGNORE, a list of three where one item clashes with a stored
      // row adds two rows and keeps the stored one.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void update(final DataItems dataTypeResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method does not pass on.
      __updateAdapterOfDataItems.handle(dataTypeResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DataItems> getAllData() {
    final String _sql = "select * from DataItems";
    // No arguments; the pooled query is given back in finally by release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; with no rows the result is an empty list, never null.
      final List<DataItems> _result = new ArrayList<DataItems>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readDataItems(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataItems getData(final String categoryId) {
    final String _sql = "select * from DataItems WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL, and categoryId = NULL is never true in SQL, so getData(null)
    // returns null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The first matching row, or null when none matches.
      final DataItems _result;
      // With no ORDER BY, which row comes first when several share a categoryId is left to SQLite.
      if(_cursor.moveToFirst()) {
        _result = readDataItems(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean exists(final String categoryId) {
    final String _sql = "select exists(select * from DataItems WHERE categoryId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getData, a null id matches nothing here, so exists(null) is false.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // EXISTS yields 1 or 0 in column 0; e.g. one matching row gives 1, so the result is true.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private DataItems readDataItems(Cursor _cursor) {
    // Columns are found by name, so the column order of select * does not matter.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
    final int _cursorIndexOfPostUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postUrl");
    final int _cursorIndexOfItemsList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsList");
    // id is read as a plain long; the text columns turn SQL NULL into Java null before reaching
    // the constructor.
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpLastUpdated = _cursor.isNull(_cursorIndexOfLastUpdated) ? null : _cursor.getString(_cursorIndexOfLastUpdated);
    final String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
    final String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
    final String _tmpCategoryImage = _cursor.isNull(_cursorIndexOfCategoryImage) ? null : _cursor.getString(_cursorIndexOfCategoryImage);
    final String _tmpIsPremium = _cursor.isNull(_cursorIndexOfIsPremium) ? null : _cursor.getString(_cursorIndexOfIsPremium);
    final String _tmpPostUrl = _cursor.isNull(_cursorIndexOfPostUrl) ? null : _cursor.getString(_cursorIndexOfPostUrl);
    // The itemsList text goes straight to the converter, which rebuilds the list.
    final List<Items> _tmpItemsList = __itemsTypeConverter.toItemsTypeConverterList(_cursor.getString(_cursorIndexOfItemsList));
    return new DataItems(_tmpId,_tmpLastUpdated,_tmpCategoryName,_tmpCategoryId,_tmpCategoryImage,_tmpIsPremium,_tmpPostUrl,_tmpItemsList);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
