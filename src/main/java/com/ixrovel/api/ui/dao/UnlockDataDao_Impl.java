/*
 * Moves UnlockDataTypeItem rows into and out of the unlock_cat_table SQLite table through Room.
 * The constructor builds one insertion adapter that binds each field to the INSERT statement, and
 * insert runs it inside a transaction. getAll and isExist run SELECTs and rebuild items column by
 * column from the cursor. Each read closes its cursor and releases its pooled query in a finally
 * block, and every method runs on the calling thread.
 */
package com.ixrovel.api.ui.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import com.ixrovel.shop.UnlockDataTypeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the database used by every query and a single insertion adapter that each insert call
 * reuses.
 */
public final class UnlockDataDao_Impl implements UnlockDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnlockDataTypeItem> __insertionAdapterOfUnlockDataTypeItem;

  public UnlockDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the SQL from createQuery and calls bind once per item, filling
    // placeholders 1 to 6 in the statement's column order.
    this.__insertionAdapterOfUnlockDataTypeItem = new EntityInsertionAdapter<UnlockDataTypeItem>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips, without error, any row whose primaryKey already exists, so insert never
        // overwrites an existing unlock entry.
        return "INSERT OR IGNORE INTO `unlock_cat_table` (`primaryKey`,`catId`,`dataType`,`name`,`premium`,`adType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockDataTypeItem value) {
        // Null strings are bound as SQL NULL; because the table declares every column NOT NULL, OR
        // IGNORE then skips such a row instead of throwing.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDataType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so premium is stored as 1 for true and 0 for false.
        _tmp = value.getPremium() ? 1 : 0;
        stmt.bindLong(5, (long) _tmp);
        stmt.bindLong(6, value.getAdType());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<UnlockDataTypeItem> getAll() {
    final String _sql = "SELECT * FROM unlock_cat_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that no suspending transaction is in progress before this blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name and throws IllegalArgumentException if the column
      // is missing, so a mismatched schema fails here instead of returning wrong data.
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      // The list is sized to the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<UnlockDataTypeItem> _result = new ArrayList<UnlockDataTypeItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnlockDataTypeItem _item;
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        final String _tmpCatId;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCatId = null;
        } else {
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        }
        final String _tmpDataType;
        if (_cursor.isNull(_cursorIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPremium);
        // Any nonzero stored value reads as true: 1 or 5 gives true, and only 0 gives false.
        _tmpPremium = _tmp != 0;
        final int _tmpAdType;
        _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        _item = new UnlockDataTypeItem(_tmpPrimaryKey,_tmpCatId,_tmpDataType,_tmpName,_tmpPremium,_tmpAdType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to RoomSQLiteQuery's shared pool even
      // if a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(UnlockDataTypeItem dataItem) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; if the adapter throws,
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnlockDataTypeItem.insert(dataItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UnlockDataTypeItem isExist(String primaryKey) {
    final String _sql = "SELECT * FROM unlock_cat_table WHERE primaryKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL, and since primaryKey = NULL is never true in SQL, that call
    // always returns null.
    if (primaryKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, primaryKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final UnlockDataTypeItem _result;
      // Only the first row is read; primaryKey is the table's primary key, so at most one row can
      // match.
      if (_cursor.moveToFirst()) {
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        final String _tmpCatId;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCatId = null;
        } else {
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        }
        final String _tmpDataType;
        if (_cursor.isNull(_cursorIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPremium);
        _tmpPremium = _tmp != 0;
        final int _tmpAdType;
        _tmpAdType = _cursor.getInt(_cursorIndexOfAdType);
        _result = new UnlockDataTypeItem(_tmpPrimaryKey,_tmpCatId,_tmpDataType,_tmpName,_tmpPremium,_tmpAdType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
