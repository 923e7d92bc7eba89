/*
 * Stores and reads DataCategoriesList rows through a Room database. The constructor builds four
 * reusable statements (insert-or-replace, delete by id, update by id and delete-all), and each
 * write method wraps one of them in its own transaction. Reads take a pooled query, walk the
 * cursor, and map each row column by column into a new DataCategoriesList. Every public method
 * first checks that no suspending transaction is active. Each acquired statement, query or cursor
 * is given back in a finally block, so a thrown error does not leave it held.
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

public final class DatabaseDao_Impl implements DatabaseDao {
  /**
   * Shared database handle. All adapters below are bound to it, and every method opens its
   * transactions and queries on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataCategoriesList> __insertionAdapterOfDataCategoriesList;

  private final EntityDeletionOrUpdateAdapter<DataCategoriesList> __deletionAdapterOfDataCategoriesList;

  private final EntityDeletionOrUpdateAdapter<DataCategoriesList> __updateAdapterOfDataCategoriesList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DatabaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert uses nullif to turn an id of 0 into NULL, so an entity not yet given an id can
    // let the database pick the key when id is the row key. OR REPLACE makes a row that collides
    // on a key replace the existing one rather than fail. For example, inserting id 5 twice leaves
    // one row holding the second values.
    this.__insertionAdapterOfDataCategoriesList = new EntityInsertionAdapter<DataCategoriesList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DataCategoriesList` (`id`,`categoryId`,`categoryName`,`postIcon`,`premium`,`count`,`updated`,`likes`,`categoryImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCategoriesList value) {
        // Parameter positions follow the column list in createQuery, from id at 1 to categoryImage
        // at 9. Each String column binds NULL when its getter returns null, because bindString
        // rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getPostIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostIcon());
        }
        if (value.getPremium() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPremium());
        }
        if (value.getCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCount());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdated());
        }
        if (value.getLikes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLikes());
        }
        if (value.getCategoryImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryImage());
        }
      }
    };
    // Deletes match on id alone and ignore every other field of the passed entity. An out-of-date
    // object therefore still removes the row that has its id.
    this.__deletionAdapterOfDataCategoriesList = new EntityDeletionOrUpdateAdapter<DataCategoriesList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DataCategoriesList` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCategoriesList value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The update writes all nine columns and finds the row by the same id, bound again at position
    // 10, so the id itself never changes. If no row has that id, nothing is written and no error
    // is raised. OR ABORT stops the statement on a constraint violation.
    this.__updateAdapterOfDataCategoriesList = new EntityDeletionOrUpdateAdapter<DataCategoriesList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DataCategoriesList` SET `id` = ?,`categoryId` = ?,`categoryName` = ?,`postIcon` = ?,`premium` = ?,`count` = ?,`updated` = ?,`likes` = ?,`categoryImage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCategoriesList value) {
        stmt.bindLong(1, value.getId());
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getPostIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostIcon());
        }
        if (value.getPremium() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPremium());
        }
        if (value.getCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCount());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdated());
        }
        if (value.getLikes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLikes());
        }
        if (value.getCategoryImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryImage());
        }
        stmt.bindLong(10, value.getId());
      }
    };
    // Compiled statement that acquire hands out for reuse; each acquire must be matched by a
    // release after use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from DataCategoriesList";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DataCategoriesList data) {
    // Fails fast if a suspending transaction is active, rather than running this blocking call
    // against it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataCategoriesList.insert(data);
      // Success is marked only after the insert returns. If the insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataCategoriesList data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete. Its affected-row count is discarded, so deleting
      // an absent id is silent.
      __deletionAdapterOfDataCategoriesList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataCategoriesList data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataCategoriesList.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it ends. This
    // keeps the reused statement from being handed out again while it is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement. On an empty table it changes nothing and does not
      // fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DataCategoriesList> getAllData() {
    final String _sql = "SELECT * FROM DataCategoriesList";
    // Pooled query with zero bound arguments. It is released only after the cursor is closed, in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of copying it, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfPostIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "postIcon");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
      // The list is sized to the row count so it does not grow while filling. An empty table
      // yields an empty list, never null.
      final List<DataCategoriesList> _result = new ArrayList<DataCategoriesList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataCategoriesList _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCategoryId;
        // Each nullable String column is tested with isNull first, so SQL NULL becomes Java null
        // in the entity.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpPostIcon;
        if (_cursor.isNull(_cursorIndexOfPostIcon)) {
          _tmpPostIcon = null;
        } else {
          _tmpPostIcon = _cursor.getString(_cursorIndexOfPostIcon);
        }
        final String _tmpPremium;
        if (_cursor.isNull(_cursorIndexOfPremium)) {
          _tmpPremium = null;
        } else {
          _tmpPremium = _cursor.getString(_cursorIndexOfPremium);
        }
        final String _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getString(_cursorIndexOfCount);
        }
        final String _tmpUpdated;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmpUpdated = null;
        } else {
          _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        }
        final String _tmpLikes;
        if (_cursor.isNull(_cursorIndexOfLikes)) {
          _tmpLikes = null;
        } else {
          _tmpLikes = _cursor.getString(_cursorIndexOfLikes);
        }
        final String _tmpCategoryImage;
        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
          _tmpCategoryImage = null;
        } else {
          _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
        }
        // Argument order must match the DataCategoriesList constructor: id, then the eight strings
        // in column order.
        _item = new DataCategoriesList(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpPostIcon,_tmpPremium,_tmpCount,_tmpUpdated,_tmpLikes,_tmpCategoryImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean exists(final String categoryId) {
    // count(*)!=0 yields a single 0 or 1, so only the first column of the first row is read.
    // Because SQL's = never matches NULL, a null categoryId always returns false.
    final String _sql = "SELECT count(*)!=0 FROM DataCategoriesList WHERE categoryId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An aggregate without GROUP BY returns one row, so the else branch is only a guard against
      // an empty cursor.
      if(_cursor.moveToFirst()) {
        final int _tmp;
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

  @Override
  public void insert(final List<DataCategoriesList> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list runs through the same compiled statement inside one transaction, so if any
      // row throws, none of the list is kept. Duplicate ids within the list resolve through OR
      // REPLACE, and the last one wins.
      __insertionAdapterOfDataCategoriesList.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports that no type converters need to be supplied to this class. Every column here is a long
   * or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
