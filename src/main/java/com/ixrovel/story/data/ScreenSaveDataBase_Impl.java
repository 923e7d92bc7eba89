/*
 * Stores and reads Screen rows through a Room database. The data list of Items is turned into one
 * String column and back by an ItemsTypeConverter that this class creates. The constructor
 * prepares two insert statements with different conflict rules, a delete by id, a full update by
 * id and a delete-all, and each write method runs one of them inside its own transaction. The two
 * query methods share the same row mapping: one reads the whole table and the other filters by
 * screenId. Cursors, pooled queries and shared statements are all released in finally blocks.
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

public final class ScreenSaveDataBase_Impl implements ScreenSaveDataBase {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Screen> __insertionAdapterOfScreen;

  private final EntityInsertionAdapter<Screen> __insertAllAdapterOfScreen;

  private final EntityDeletionOrUpdateAdapter<Screen> __deletionAdapterOfScreen;

  private final EntityDeletionOrUpdateAdapter<Screen> __updateAdapterOfScreen;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScreenSaveDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The single-row insert replaces on conflict. nullif maps an id of 0 to NULL, which lets the
    // database choose the key when id is the row key.
    this.__insertionAdapterOfScreen = new EntityInsertionAdapter<Screen>(__db) {
      @Override
      public String createQuery() {
      return "INSERT OR REPLACE INTO `Screen` (`id`,`screenId`,`postImage`,`screenName`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Screen value) {
        stmt.bindLong(1, value.getId());
        if (value.getScreenId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScreenId());
        }
        if (value.getPostImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostImage());
        }
        if (value.getScreenName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreenName());
        }
        // The converter turns the Items list into one String. A null result is stored as SQL NULL.
        final String _tmp;
        _tmp = __itemsTypeConverter.fromItemsTypeConverterList(value.getData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // Same columns as the single insert, but with OR ABORT: a key conflict throws instead of
    // overwriting. insertAll below depends on this difference.
    this.__insertAllAdapterOfScreen = new EntityInsertionAdapter<Screen>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Screen` (`id`,`screenId`,`postImage`,`screenName`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Screen value) {
        stmt.bindLong(1, value.getId());
        if (value.getScreenId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScreenId());
        }
        if (value.getPostImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostImage());
        }
        if (value.getScreenName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreenName());
        }
        final String _tmp;
        _tmp = __itemsTypeConverter.fromItemsTypeConverterList(value.getData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfScreen = new EntityDeletionOrUpdateAdapter<Screen>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; the other fields of the passed Screen are ignored.
        return "DELETE FROM `Screen` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Screen value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfScreen = new EntityDeletionOrUpdateAdapter<Screen>(__db) {
      @Override
      public String createQuery() {
        // All five columns are rewritten, and the row is found by the same id bound at position 6,
        // so the id is kept. An unknown id updates nothing and raises no error.
        return "UPDATE OR ABORT `Screen` SET `id` = ?,`screenId` = ?,`postImage` = ?,`screenName` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Screen value) {
        stmt.bindLong(1, value.getId());
        if (value.getScreenId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScreenId());
        }
        if (value.getPostImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostImage());
        }
        if (value.getScreenName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreenName());
        }
        final String _tmp;
        _tmp = __itemsTypeConverter.fromItemsTypeConverterList(value.getData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getId());
      }
    };
    // Compiled statement reused across deleteAll calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Screen";
        return _query;
      }
    };
  }

  /**
   * Declared after the constructor, but as an instance field initializer it is set before the
   * constructor body runs. The adapters also read it only when bind is called.
   */
  private final ItemsTypeConverter __itemsTypeConverter = new ItemsTypeConverter();

  @Override
  public void insert(final Screen data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses OR REPLACE, so inserting an existing id overwrites that row.
      __insertionAdapterOfScreen.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Screen> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insert, a conflicting id throws here. setTransactionSuccessful is then skipped, and
      // endTransaction rolls back every row of the list, including rows already written. For
      // example, a list of three Screens whose second one repeats an existing id leaves the table
      // unchanged.
      __insertAllAdapterOfScreen.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Screen data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes by id only. An absent id is silent because the affected-row count is discarded.
      __deletionAdapterOfScreen.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Screen data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row with this id; no row is added when the id is absent.
      __updateAdapterOfScreen.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, so the shared statement is not
    // reused while it is still running.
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
  public List<Screen> getAllData() {
    final String _sql = "SELECT * FROM Screen";
    // Pooled query with no arguments. It is released only after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once; a missing column throws rather than reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenId");
      final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(_cursor, "postImage");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Sized to the row count; an empty table gives an empty list.
      final List<Screen> _result = new ArrayList<Screen>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Screen _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpScreenId;
        if (_cursor.isNull(_cursorIndexOfScreenId)) {
          _tmpScreenId = null;
        } else {
          _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
        }
        final String _tmpPostImage;
        if (_cursor.isNull(_cursorIndexOfPostImage)) {
          _tmpPostImage = null;
        } else {
          _tmpPostImage = _cursor.getString(_cursorIndexOfPostImage);
        }
        final String _tmpScreenName;
        if (_cursor.isNull(_cursorIndexOfScreenName)) {
          _tmpScreenName = null;
        } else {
          _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
        }
        final List<Items> _tmpData;
        final String _tmp;
        // The raw String is read with NULL mapped to null and passed to the converter as it is.
        // The converter decides what a NULL column becomes.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __itemsTypeConverter.toItemsTypeConverterList(_tmp);
        // Argument order matches the Screen constructor: id, screenId, postImage, screenName,
        // data.
        _item = new Screen(_tmpId,_tmpScreenId,_tmpPostImage,_tmpScreenName,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Screen> getData(final String id) {
    // A null id binds NULL, and screenId = NULL never matches in SQL, so getData(null) returns an
    // empty list. Nothing here keeps screenId unique, so the result is a list.
    final String _sql = "SELECT * FROM Screen WHERE screenId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapping from here on repeats getAllData, so any change to Screen's columns must be
      // made in both places.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenId");
      final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(_cursor, "postImage");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<Screen> _result = new ArrayList<Screen>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Screen _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpScreenId;
        if (_cursor.isNull(_cursorIndexOfScreenId)) {
          _tmpScreenId = null;
        } else {
          _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
        }
        final String _tmpPostImage;
        if (_cursor.isNull(_cursorIndexOfPostImage)) {
          _tmpPostImage = null;
        } else {
          _tmpPostImage = _cursor.getString(_cursorIndexOfPostImage);
        }
        final String _tmpScreenName;
        if (_cursor.isNull(_cursorIndexOfScreenName)) {
          _tmpScreenName = null;
        } else {
          _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
        }
        final List<Items> _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        _tmpData = __itemsTypeConverter.toItemsTypeConverterList(_tmp);
        _item = new Screen(_tmpId,_tmpScreenId,_tmpPostImage,_tmpScreenName,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no converters need to be supplied from outside. ItemsTypeConverter is created by
   * this class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
