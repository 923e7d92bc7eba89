/*
 * Implements AlbumsDao with Room against the single table createalbums, mapping each CreateAlbums
 * object to a row of mInt, folderName and folderPath. The constructor builds three statement
 * adapters over the shared RoomDatabase, one each for insert, delete and update. Each write method
 * wraps one adapter call in a transaction, while getAll runs a plain query and rebuilds objects
 * from the cursor. Every public method first asserts that it is not inside a suspending
 * transaction, so it must be called from blocking code.
 */
package com.ixrovel.datalibrary.roomdatabase;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlbumsDao_Impl implements AlbumsDao {
  private final RoomDatabase __db;

  /**
   * Binds an object to an INSERT whose nullif(?, 0) turns an mInt of 0 into NULL so SQLite's
   * AUTOINCREMENT assigns a fresh key. For example, mInt 0 is stored under the next rowid, while
   * mInt 5 is stored as 5 and, because of OR ABORT, fails if 5 is already taken.
   */
  private final EntityInsertionAdapter<CreateAlbums> __insertionAdapterOfCreateAlbums;

  /**
   * Deletes by primary key only; the folder fields play no part, so any object carrying the right
   * mInt removes the row.
   */
  private final EntityDeletionOrUpdateAdapter<CreateAlbums> __deletionAdapterOfCreateAlbums;

  /**
   * Rewrites all three columns of the row whose mInt matches. mInt is bound twice, as the new
   * value and as the WHERE key, so the key itself never changes.
   */
  private final EntityDeletionOrUpdateAdapter<CreateAlbums> __updateAdapterOfCreateAlbums;

  public AlbumsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreateAlbums = new EntityInsertionAdapter<CreateAlbums>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `createalbums` (`mInt`,`folderName`,`folderPath`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateAlbums value) {
        stmt.bindLong(1, value.getMInt());
        // folderName and folderPath are nullable TEXT columns, so a null field is bound as SQL
        // NULL instead of being passed to bindString.
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        if (value.getFolderPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolderPath());
        }
      }
    };
    this.__deletionAdapterOfCreateAlbums = new EntityDeletionOrUpdateAdapter<CreateAlbums>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `createalbums` WHERE `mInt` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateAlbums value) {
        stmt.bindLong(1, value.getMInt());
      }
    };
    this.__updateAdapterOfCreateAlbums = new EntityDeletionOrUpdateAdapter<CreateAlbums>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `createalbums` SET `mInt` = ?,`folderName` = ?,`folderPath` = ? WHERE `mInt` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreateAlbums value) {
        stmt.bindLong(1, value.getMInt());
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        if (value.getFolderPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolderPath());
        }
        stmt.bindLong(4, value.getMInt());
      }
    };
  }

  /**
   * The entity holds only an int and two strings, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CreateAlbums photoBaseFile) {
    // The transaction is opened before the adapter call and ended in finally; if the adapter
    // throws, setTransactionSuccessful is skipped and the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCreateAlbums.insert(photoBaseFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CreateAlbums photoBaseFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting an object
      // with no matching row passes without error.
      __deletionAdapterOfCreateAlbums.handle(photoBaseFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CreateAlbums photoBaseFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is ignored, so updating a row that does not exist
      // changes nothing and raises nothing.
      __updateAdapterOfCreateAlbums.handle(photoBaseFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CreateAlbums> getAll() {
    final String _sql = "SELECT * FROM createalbums";
    // The statement takes zero bind arguments because the query has no placeholders; the pooled
    // statement is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here
      // instead of yielding -1 later.
      final int _cursorIndexOfMInt = CursorUtil.getColumnIndexOrThrow(_cursor, "mInt");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      // Sized to the row count so the list need not grow; an empty table gives an empty list,
      // never null.
      final List<CreateAlbums> _result = new ArrayList<CreateAlbums>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CreateAlbums _item;
        final int _tmpMInt;
        // mInt is NOT NULL in the schema, so it is read without the null check used for the two
        // text columns.
        _tmpMInt = _cursor.getInt(_cursorIndexOfMInt);
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolderPath;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolderPath = null;
        } else {
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        _item = new CreateAlbums(_tmpMInt,_tmpFolderName,_tmpFolderPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns both resources even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
