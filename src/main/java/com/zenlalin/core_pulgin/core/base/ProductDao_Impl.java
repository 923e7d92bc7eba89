/*
 * Implements ProductDao against a RoomDatabase. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query and builds ProductEntity objects with readProduct.
 * update binds one entity into a prepared UPDATE inside a transaction. The update adapter is built
 * once in the constructor and reused for every update.
 */
package com.zenlalin.core_pulgin.core.base;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Written by hand in the style Room generates. Each query closes its cursor and releases its
 * statement in finally.
 */
public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint conflict aborts the statement. A key with no matching row
        // changes nothing and inserts nothing.
        return "UPDATE OR ABORT `product_table` SET `packageName` = ?,`productId` = ?,`isPurchased` = ? WHERE `packageName` = ? AND `productId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // Placeholders 1-3 are the new values and 4-5 the WHERE key. Both come from the same
        // entity, so only isPurchased can actually change.
        stmt.bindString(1, value.getPackageName());
        stmt.bindString(2, value.getProductId());
        // The boolean is stored as 1 or 0.
        stmt.bindLong(3, value.isPurchased() ? 1 : 0);
        stmt.bindString(4, value.getPackageName());
        stmt.bindString(5, value.getProductId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ProductEntity> getProductsByPackage(String packageName) {
    final String _sql = "SELECT * FROM product_table WHERE packageName = ?";
    // Taken from a shared pool with one argument slot. The release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, packageName);
    // This blocking query may not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count. A package with no rows yields an empty list, not
      // null.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readProduct(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductEntity getProduct(String packageName, String productId) {
    final String _sql = "SELECT * FROM product_table WHERE packageName = ? AND productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, packageName);
    _statement.bindString(2, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read, since the composite key allows at most one match. No row gives
      // null.
      if (_cursor.moveToFirst()) {
        return readProduct(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static ProductEntity readProduct(Cursor _cursor) {
    // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
    // column throws.
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
    final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
    final String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
    final String _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
    // Any non-zero integer reads as purchased.
    final boolean _tmpIsPurchased = _cursor.getInt(_cursorIndexOfIsPurchased) != 0;
    return new ProductEntity(_tmpPackageName, _tmpProductId, _tmpIsPurchased);
  }

  @Override
  public void update(ProductEntity product) {
    __db.assertNotSuspendingTransaction();
    // The update runs inside a transaction, so it commits as one unit.
    __db.beginTransaction();
    try {
      __updateAdapterOfProductEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
