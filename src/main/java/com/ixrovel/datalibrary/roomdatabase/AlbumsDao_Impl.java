package com.ixrovel.datalibrary.roomdatabase;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.h0_2;
import androidx.room.u_2;
import androidx.room.v_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m2.b_2;
import m2.c_2;

import o2.f_2;

/**
 * Room DAO for the `createalbums` table. Each write method runs in its own transaction, so one
 * call either fully applies or leaves the table unchanged.
 */
public final class AlbumsDao_Impl implements AlbumsDao {
  private final RoomDatabase __db;

  private final v_2<CreateAlbums> __insertionAdapterOfCreateAlbums;

  private final u_2<CreateAlbums> __deletionAdapterOfCreateAlbums;

  private final u_2<CreateAlbums> __updateAdapterOfCreateAlbums;

  public AlbumsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreateAlbums = new v_2<CreateAlbums>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an mInt of 0 into NULL, so the AUTOINCREMENT key picks a new id. For
        // example, a new CreateAlbums with mInt 0 gets the next rowid. A nonzero mInt is stored as
        // given, and OR ABORT fails the insert if that id already exists.
        return "INSERT OR ABORT INTO `createalbums` (`mInt`,`folderName`,`folderPath`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(f_2 stmt, CreateAlbums value) {
        stmt.L(1, value.getMInt());
        // folderName and folderPath are nullable TEXT columns, so a null value takes its own
        // branch instead of being passed through.
        if (value.getFolderName() == null) {
          stmt.j0(2);
        } else {
          stmt.w(2, value.getFolderName());
        }
        if (value.getFolderPath() == null) {
          stmt.j0(3);
        } else {
          stmt.w(3, value.getFolderPath());
        }
      }
    };
    this.__deletionAdapterOfCreateAlbums = new u_2<CreateAlbums>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by mInt alone. The name and path of the passed object are ignored, and
        // an id with no row deletes nothing.
        return "DELETE FROM `createalbums` WHERE `mInt` = ?";
      }

      @Override
      public void bind(f_2 stmt, CreateAlbums value) {
        stmt.L(1, value.getMInt());
      }
    };
    this.__updateAdapterOfCreateAlbums = new u_2<CreateAlbums>(__db) {
      @Override
      public String createQuery() {
        // The WHERE value is the object's current mInt, the same value bound to SET `mInt`. So
        // update cannot move a row to a new key; it only rewrites the name and path of the
        // matching row.
        return "UPDATE OR ABORT `createalbums` SET `mInt` = ?,`folderName` = ?,`folderPath` = ? WHERE `mInt` = ?";
      }

      @Override
      public void bind(f_2 stmt, CreateAlbums value) {
        stmt.L(1, value.getMInt());
        if (value.getFolderName() == null) {
          stmt.j0(2);
        } else {
          stmt.w(2, value.getFolderName());
        }
        if (value.getFolderPath() == null) {
          stmt.j0(3);
        } else {
          stmt.w(3, value.getFolderPath());
        }
        stmt.L(4, value.getMInt());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CreateAlbums photoBaseFile) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter call returns. A throw skips it, and
    // endTransaction in finally then rolls back.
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
      __updateAdapterOfCreateAlbums.handle(photoBaseFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CreateAlbums> getAll() {
    final String _sql = "SELECT * FROM createalbums";
    final h0_2 _statement = h0_2.k(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the mapping does not depend on the column
      // order of SELECT *.
      final int _cursorIndexOfMInt = b_2.e(_cursor, "mInt");
      final int _cursorIndexOfFolderName = b_2.e(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = b_2.e(_cursor, "folderPath");
      // An empty table yields an empty list, never null.
      final List<CreateAlbums> _result = new ArrayList<CreateAlbums>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CreateAlbums _item;
        final int _tmpMInt;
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
      // Both run even if building a row throws, so the cursor and statement are always released.
      _cursor.close();
      _statement.z();
    }
  }
}
