/*
 * Stores and watches two entitlement tables, gold_pack_table and one_time_purchase, through Room.
 * Each table holds rows of one boolean flag and an integer id. The constructor builds six
 * statement adapters, an insert, a delete and an update for each table. Each single-object write
 * method wraps one adapter call in a transaction on the shared RoomDatabase. The two getters
 * return LiveData that re-runs a LIMIT 1 query whenever Room's invalidation tracker reports a
 * change to that table. The varargs insert and update pass the whole array to
 * EntitlementsDao.DefaultImpls inside one outer transaction.
 */
package com.ixrovel.themelibrary.paid.billingstorage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntitlementsDao_Impl implements EntitlementsDao {
  // Every adapter, query and transaction in this class goes through this one database object, so
  // all writes share its transaction state.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<GoldStatus> insertionAdapterOfGoldStatus;

  private final EntityInsertionAdapter<OneTimeInappPurchase> insertionAdapterOfOneTimeInappPurchase;

  private final EntityDeletionOrUpdateAdapter<GoldStatus> deletionAdapterOfGoldStatus;

  private final EntityDeletionOrUpdateAdapter<OneTimeInappPurchase> deletionAdapterOfOneTimeInappPurchase;

  private final EntityDeletionOrUpdateAdapter<GoldStatus> updateAdapterOfGoldStatus;

  private final EntityDeletionOrUpdateAdapter<OneTimeInappPurchase> updateAdapterOfOneTimeInappPurchase;

  public EntitlementsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // INSERT OR REPLACE means inserting an object whose id already exists overwrites that row
    // instead of failing, so insert also works as an upsert.
    this.insertionAdapterOfGoldStatus = new EntityInsertionAdapter<GoldStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `gold_pack_table` (`entitled`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoldStatus value) {
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below treat any non-zero value as true.
        stmt.bindLong(1, value.getEntitled() ? 1 : 0);
        stmt.bindLong(2, value.getId());
      }
    };
    this.insertionAdapterOfOneTimeInappPurchase = new EntityInsertionAdapter<OneTimeInappPurchase>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `one_time_purchase` (`entitled`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OneTimeInappPurchase value) {
        stmt.bindLong(1, value.getEntitled() ? 1 : 0);
        stmt.bindLong(2, value.getId());
      }
    };
    // Only the id is bound, so a delete removes the row with that primary key whatever its
    // entitled value; an id that is not in the table deletes nothing and raises no error.
    this.deletionAdapterOfGoldStatus = new EntityDeletionOrUpdateAdapter<GoldStatus>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `gold_pack_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoldStatus value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.deletionAdapterOfOneTimeInappPurchase = new EntityDeletionOrUpdateAdapter<OneTimeInappPurchase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `one_time_purchase` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OneTimeInappPurchase value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT aborts the statement on a constraint conflict. An object whose id is not in
    // the table matches no row and changes nothing.
    this.updateAdapterOfGoldStatus = new EntityDeletionOrUpdateAdapter<GoldStatus>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `gold_pack_table` SET `entitled` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoldStatus value) {
        // The id is bound twice, once as the new value (position 2) and once in the WHERE clause
        // (position 3), so an update can change the flag but keeps the row's key. For example, an
        // object with id 1 and entitled true sets entitled = 1 on the row with id 1.
        stmt.bindLong(1, value.getEntitled() ? 1 : 0);
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.updateAdapterOfOneTimeInappPurchase = new EntityDeletionOrUpdateAdapter<OneTimeInappPurchase>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `one_time_purchase` SET `entitled` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OneTimeInappPurchase value) {
        stmt.bindLong(1, value.getEntitled() ? 1 : 0);
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  // Neither entity needs a type converter, so the database implementation records an empty list
  // for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(GoldStatus gold_status) {
    // Room's check that this blocking call is not being made from inside a suspending transaction;
    // it runs before any transaction is opened.
    db.assertNotSuspendingTransaction();
    // If handle throws, setTransactionSuccessful is skipped and the endTransaction in finally
    // rolls the delete back.
    db.beginTransaction();
    try {
      deletionAdapterOfGoldStatus.handle(gold_status);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<GoldStatus> getGoldStatus() {
    // The query takes no arguments, so it is acquired once here and reused on every re-run of the
    // callable; it returns to Room's statement pool only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gold_pack_table LIMIT 1", 0);
    // The false argument marks the query as non-transactional. While the LiveData has observers,
    // the callable runs again each time gold_pack_table is invalidated by a write through this
    // database.
    return db.getInvalidationTracker().createLiveData(new String[]{"gold_pack_table"}, false, new Callable<GoldStatus>() {
      @Override
      public GoldStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEntitled = CursorUtil.getColumnIndexOrThrow(_cursor, "entitled");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final GoldStatus _result;
          // An empty table yields null, so observers must handle a missing row. With no ORDER BY,
          // if there are several rows LIMIT 1 returns whichever one SQLite yields first.
          if(_cursor.moveToFirst()) {
            // The constructor takes only the flag, so the id is read from the cursor and set
            // afterwards.
            _result = new GoldStatus(_cursor.getInt(_cursorIndexOfEntitled) != 0);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<OneTimeInappPurchase> getPremiumCar() {
    // This works the same way as getGoldStatus but reads one_time_purchase, and only writes to
    // that table re-run the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM one_time_purchase LIMIT 1", 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"one_time_purchase"}, false, new Callable<OneTimeInappPurchase>() {
      @Override
      public OneTimeInappPurchase call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEntitled = CursorUtil.getColumnIndexOrThrow(_cursor, "entitled");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final OneTimeInappPurchase _result;
          if(_cursor.moveToFirst()) {
            _result = new OneTimeInappPurchase(_cursor.getInt(_cursorIndexOfEntitled) != 0);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(GoldStatus gold_status) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Because of the REPLACE conflict rule, inserting an id that already exists overwrites the
      // stored flag.
      insertionAdapterOfGoldStatus.insert(gold_status);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(GoldStatus gold_status) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If no row has this id, the update affects nothing and still commits.
      updateAdapterOfGoldStatus.handle(gold_status);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(OneTimeInappPurchase car_status) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapterOfOneTimeInappPurchase.handle(car_status);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(OneTimeInappPurchase car_status) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfOneTimeInappPurchase.insert(car_status);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(OneTimeInappPurchase gsa_status) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapterOfOneTimeInappPurchase.handle(gsa_status);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(Entitlement... entitlements) {
    // Every element is written inside this one transaction. If the default implementation throws
    // for any element, setTransactionSuccessful is skipped and endTransaction rolls back the
    // writes already made for the earlier elements.
    db.beginTransaction();
    try {
      EntitlementsDao.DefaultImpls.insert(EntitlementsDao_Impl.this, entitlements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(Entitlement... entitlements) {
    // As with the varargs insert, an exception part way through the array rolls back every update
    // made in this call.
    db.beginTransaction();
    try {
      EntitlementsDao.DefaultImpls.update(EntitlementsDao_Impl.this, entitlements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
