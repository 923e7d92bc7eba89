/*
 * Stores and reads category rows in the category_entry table, turning each CategoryEntry into
 * twelve bound columns on write and back into a CategoryEntry on read. The write methods (insert,
 * insertAll, delete, deleteAll) are suspend calls that CoroutinesRoom runs inside a database
 * transaction, so their changes commit only when every step before setTransactionSuccessful has
 * finished. The three list queries are suspend reads without a transaction, while getItem and
 * hasItem block the calling thread to look up one categoryId. The nested lists catPost and images
 * pass through CatConverter and ImageDataConverter, which flatten each list into one string column
 * and rebuild it on read. Each cursor and pooled statement acquired here is closed or released in
 * a finally block, whether the call returns or throws.
 */
package com.ixrovel.shop.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.ixrovel.shop.typeconverter.CatConverter;
import com.ixrovel.shop.typeconverter.ImageDataConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements CategoryDao against one RoomDatabase; all adapters, statements and converters are
 * built once per instance and reused by every call.
 */
public final class CategoryDao_Impl implements CategoryDao {
    /**
     * Every transaction, query and adapter below runs against this one database handle, so all of
     * them see the same connection rules and table state.
     */
    private final RoomDatabase __db;

    /**
     * Holds the compiled INSERT OR REPLACE statement, which is reused by both insert and insertAll
     * instead of being rebuilt on each call.
     */
    private final EntityInsertionAdapter<CategoryEntry> __insertionAdapterOfCategoryEntry;

    /**
     * Turns the catPost list into a single string for column 7 and parses that string back into a
     * List of CatPost when a row is read.
     */
    private final CatConverter __catConverter = new CatConverter();

    /**
     * Does the same for the images list, which is stored in column 8 and read back as a List of
     * ImageData.
     */
    private final ImageDataConverter __imageDataConverter = new ImageDataConverter();

    /**
     * Deletes rows by categoryId alone; the other fields of the entry passed to delete are never
     * read.
     */
    private final EntityDeletionOrUpdateAdapter<CategoryEntry> __deletionAdapterOfCategoryEntry;

    /**
     * A reusable statement that has no parameters; deleteAll must pair each acquire of it with a
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds the adapters and the shared statement; no SQL runs until one of the methods
     * below is called.
     */
    public CategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The bind positions 1 to 12 must follow the column order written in createQuery, so
        // reordering either side alone would store values in the wrong columns.
        this.__insertionAdapterOfCategoryEntry = new EntityInsertionAdapter<CategoryEntry>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts with an existing key replaces that row
                // instead of making the insert fail, so writing the same entry twice leaves one
                // row holding the newer values.
                return "INSERT OR REPLACE INTO `category_entry` (`datatype`,`categoryName`,`categoryId`,`id`,`categoryImage`,`isPremium`,`catPost`,`images`,`subCatId`,`subCatImg`,`subCatName`,`subCatThumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable String is bound either as NULL or as text. For example, an entry with
            // a null categoryName and categoryId "c7" binds NULL at position 2 and "c7" at
            // position 3.
            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntry value) {
                // Checking for null first is needed because a null value must be bound with
                // bindNull rather than passed to bindString.
                if (value.getDatatype() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDatatype());
                }
                if (value.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryName());
                }
                if (value.getCategoryId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCategoryId());
                }
                // id is bound with no null check, because it is read into and out of a primitive
                // int here.
                statement.bindLong(4, value.getId());
                if (value.getCategoryImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCategoryImage());
                }
                // isPremium is a nullable Integer, so null is stored as NULL; otherwise it is
                // unboxed and widened to a long, so 1 is bound as 1.
                if (value.isPremium() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.isPremium());
                }
                // The converter's string is what gets stored; if it returns null, the column is
                // set to NULL, and on read that NULL is handed back to the same converter.
                final String _tmp = __catConverter.fromGroupTaskList(value.getCatPost());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                // The images list takes the same path as catPost, but through the
                // ImageDataConverter pair, so both directions must stay matched for a list to
                // survive a round trip.
                final String _tmp_1 = __imageDataConverter.fromGroupTaskList(value.getImages());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                // subCatId is bound with no null check, like id, because it is read back into a
                // primitive int.
                statement.bindLong(9, value.getSubCatId());
                if (value.getSubCatImg() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getSubCatImg());
                }
                if (value.getSubCatName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getSubCatName());
                }
                if (value.getSubCatThumbnail() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSubCatThumbnail());
                }
            }
        };
        // This adapter needs only the categoryId from each entry; handle binds it and runs the
        // DELETE once per entry it is given.
        this.__deletionAdapterOfCategoryEntry = new EntityDeletionOrUpdateAdapter<CategoryEntry>(__db) {
            @Override
            public String createQuery() {
                // Every row whose categoryId equals the bound value is removed, and that may be
                // more than one row if several share the id.
                return "DELETE FROM `category_entry` WHERE `categoryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntry value) {
                // A null categoryId binds NULL, and because SQL's `= NULL` is never true, no row
                // is deleted in that case.
                if (value.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCategoryId());
                }
            }
        };
        // Deleting everything needs no parameters, so one compiled statement is shared and checked
        // out with acquire and back in with release each time.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from category_entry";
                return _query;
            }
        };
    }

    /**
     * No converters have to be supplied from outside; both converters used here are created
     * directly as fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns whatever CoroutinesRoom.execute returns for the continuation, so the caller either
     * suspends or gets the finished Unit result.
     */
    @Override
    public Object insert(final CategoryEntry catEntry,
            final Continuation<? super Unit> arg1) {
        // The true flag asks for the work to run as a write within a transaction, away from the
        // caller's thread.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction has to start before the insert so that its commit or rollback
                // covers it.
                __db.beginTransaction();
                try {
                    // Binds the entry through the insertion adapter and runs the INSERT OR REPLACE
                    // once.
                    __insertionAdapterOfCategoryEntry.insert(catEntry);
                    // This marks the transaction to commit; if insert throws first, the mark is
                    // skipped and endTransaction rolls the change back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Placed in finally so the transaction always closes, with a commit after
                    // success or a rollback after an exception.
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * All entries are written in one transaction, so either the whole list is stored or, when any
     * insert throws, none of it is.
     */
    @Override
    public Object insertAll(final List<CategoryEntry> fullList,
            final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter binds and executes the statement once for each element in list
                    // order; when two entries share a key, the later one wins under OR REPLACE. An
                    // empty list inserts nothing and commits an empty transaction.
                    __insertionAdapterOfCategoryEntry.insert(fullList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * Removes rows by the entry's categoryId inside a transaction, following the same commit and
     * rollback order as insert.
     */
    @Override
    public Object delete(final CategoryEntry entry, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the categoryId and runs the DELETE; its count of removed rows
                    // is dropped, so the caller gets only Unit.
                    __deletionAdapterOfCategoryEntry.handle(entry);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * Empties the whole category_entry table in a single transaction.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> arg0) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is checked out before the transaction begins and returned only
                // after it ends, so it is held for the whole write.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Runs the parameterless DELETE; an already empty table simply deletes
                    // nothing.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Releasing in finally, after endTransaction, returns the shared statement
                    // even when the delete throws, so a later deleteAll can acquire it again.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, arg0);
    }

    /**
     * Reads every row of category_entry and maps each one back into a CategoryEntry; an empty
     * table gives an empty list, never null.
     */
    @Override
    public Object getAll(final Continuation<? super List<CategoryEntry>> arg0) {
        final String _sql = "SELECT * FROM category_entry";
        // Takes a pooled query object with zero bind arguments; it must be released once the
        // cursor is done, which the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is passed to execute so that cancelling the caller's coroutine can be
        // forwarded to the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read without opening a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntry>>()
        {
            @Override
            public List<CategoryEntry> call() throws Exception {
                // Opens a cursor over the whole result; the lookups and the loop below read from
                // it before it is closed in finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, because SELECT
                    // * need not return columns in insert order; a missing column throws here
                    // instead of giving wrong data.
                    final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                    final int _cursorIndexOfCatPost = CursorUtil.getColumnIndexOrThrow(_cursor, "catPost");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatId");
                    final int _cursorIndexOfSubCatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatImg");
                    final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatName");
                    final int _cursorIndexOfSubCatThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatThumbnail");
                    // The list is presized to the cursor's row count, so no resizing happens while
                    // rows are added.
                    final List<CategoryEntry> _result = new ArrayList<CategoryEntry>(_cursor.getCount());
                    // moveToNext advances one row per pass and returns false after the last row,
                    // which ends the loop; with zero rows the body never runs.
                    while (_cursor.moveToNext()) {
                        final CategoryEntry _item;
                        final String _tmpDatatype;
                        if (_cursor.isNull(_cursorIndexOfDatatype)) {
                            _tmpDatatype = null;
                        } else {
                            _tmpDatatype = _cursor.getString(_cursorIndexOfDatatype);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final int _tmpId;
                        // id is read with getInt and no isNull check, because CategoryEntry takes
                        // it as a primitive int.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCategoryImage;
                        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
                            _tmpCategoryImage = null;
                        } else {
                            _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
                        }
                        // isPremium keeps SQL NULL as a null Integer, so a stored NULL reads back
                        // as null rather than 0.
                        final Integer _tmpIsPremium;
                        if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                            _tmpIsPremium = null;
                        } else {
                            _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium);
                        }
                        final List<CatPost> _tmpCatPost;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCatPost)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCatPost);
                        }
                        // The raw string, or null when the column is NULL, goes to the converter,
                        // and whatever it returns becomes catPost.
                        _tmpCatPost = __catConverter.toGroupTaskList(_tmp);
                        final List<ImageData> _tmpImages;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                        }
                        // Images are rebuilt the same way, through the ImageDataConverter that
                        // wrote them.
                        _tmpImages = __imageDataConverter.toGroupTaskList(_tmp_1);
                        final int _tmpSubCatId;
                        // subCatId, like id, is read as a plain int with no null check.
                        _tmpSubCatId = _cursor.getInt(_cursorIndexOfSubCatId);
                        final String _tmpSubCatImg;
                        if (_cursor.isNull(_cursorIndexOfSubCatImg)) {
                            _tmpSubCatImg = null;
                        } else {
                            _tmpSubCatImg = _cursor.getString(_cursorIndexOfSubCatImg);
                        }
                        final String _tmpSubCatName;
                        if (_cursor.isNull(_cursorIndexOfSubCatName)) {
                            _tmpSubCatName = null;
                        } else {
                            _tmpSubCatName = _cursor.getString(_cursorIndexOfSubCatName);
                        }
                        final String _tmpSubCatThumbnail;
                        if (_cursor.isNull(_cursorIndexOfSubCatThumbnail)) {
                            _tmpSubCatThumbnail = null;
                        } else {
                            _tmpSubCatThumbnail = _cursor.getString(_cursorIndexOfSubCatThumbnail);
                        }
                        // The constructor arguments follow the same twelve-column order used for
                        // binding, so a new column must be added in the same place here, in bind
                        // and in the INSERT list.
                        _item = new CategoryEntry(_tmpDatatype,_tmpCategoryName,_tmpCategoryId,_tmpId,_tmpCategoryImage,_tmpIsPremium,_tmpCatPost,_tmpImages,_tmpSubCatId,_tmpSubCatImg,_tmpSubCatName,_tmpSubCatThumbnail);
                        _result.add(_item);
                    }
                    // Returned from inside try, so the finally block still closes the cursor and
                    // releases the query after the list is built.
                    return _result;
                } finally {
                    // The cursor is closed first, then the pooled query is released, so the query
                    // object is not returned to the pool while a cursor still reads from it.
                    _cursor.close();
                    // Release returns the query object to the pool for reuse; it must run exactly
                    // once per acquire.
                    _statement.release();
                }
            }
        }, arg0);
    }

    /**
     * Returns every row whose datatype equals the argument, mapped the same way as in getAll.
     */
    @Override
    public Object getDataTypeAccording(final String datatype,
            final Continuation<? super List<CategoryEntry>> arg1) {
        // The single `?` is filled by the binding below; a null datatype matches no row, because
        // `datatype = NULL` is never true in SQL, so the result is an empty list.
        final String _sql = "SELECT *from category_entry where datatype=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final int _argIndex = 1;
        // The argument is bound before the query runs, since the statement is built outside the
        // callable and the callable only reads from it.
        if (datatype == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, datatype);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntry>>()
        {
            @Override
            public List<CategoryEntry> call() throws Exception {
                // From here the cursor handling, column lookup and row mapping match getAll, so a
                // schema change must be applied in every copy.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                    final int _cursorIndexOfCatPost = CursorUtil.getColumnIndexOrThrow(_cursor, "catPost");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatId");
                    final int _cursorIndexOfSubCatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatImg");
                    final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatName");
                    final int _cursorIndexOfSubCatThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatThumbnail");
                    final List<CategoryEntry> _result = new ArrayList<CategoryEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntry _item;
                        final String _tmpDatatype;
                        if (_cursor.isNull(_cursorIndexOfDatatype)) {
                            _tmpDatatype = null;
                        } else {
                            _tmpDatatype = _cursor.getString(_cursorIndexOfDatatype);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCategoryImage;
                        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
                            _tmpCategoryImage = null;
                        } else {
                            _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
                        }
                        final Integer _tmpIsPremium;
                        if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                            _tmpIsPremium = null;
                        } else {
                            _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium);
                        }
                        final List<CatPost> _tmpCatPost;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCatPost)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCatPost);
                        }
                        _tmpCatPost = __catConverter.toGroupTaskList(_tmp);
                        final List<ImageData> _tmpImages;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                        }
                        _tmpImages = __imageDataConverter.toGroupTaskList(_tmp_1);
                        final int _tmpSubCatId;
                        _tmpSubCatId = _cursor.getInt(_cursorIndexOfSubCatId);
                        final String _tmpSubCatImg;
                        if (_cursor.isNull(_cursorIndexOfSubCatImg)) {
                            _tmpSubCatImg = null;
                        } else {
                            _tmpSubCatImg = _cursor.getString(_cursorIndexOfSubCatImg);
                        }
                        final String _tmpSubCatName;
                        if (_cursor.isNull(_cursorIndexOfSubCatName)) {
                            _tmpSubCatName = null;
                        } else {
                            _tmpSubCatName = _cursor.getString(_cursorIndexOfSubCatName);
                        }
                        final String _tmpSubCatThumbnail;
                        if (_cursor.isNull(_cursorIndexOfSubCatThumbnail)) {
                            _tmpSubCatThumbnail = null;
                        } else {
                            _tmpSubCatThumbnail = _cursor.getString(_cursorIndexOfSubCatThumbnail);
                        }
                        _item = new CategoryEntry(_tmpDatatype,_tmpCategoryName,_tmpCategoryId,_tmpId,_tmpCategoryImage,_tmpIsPremium,_tmpCatPost,_tmpImages,_tmpSubCatId,_tmpSubCatImg,_tmpSubCatName,_tmpSubCatThumbnail);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg1);
    }

    /**
     * This overload narrows the datatype match to one categoryId; both must match, so a null for
     * either argument gives an empty list.
     */
    @Override
    public Object getDataTypeAccording(final String datatype, final String id,
            final Continuation<? super List<CategoryEntry>> arg2) {
        // The first `?` compares against datatype and the second against categoryId, which is why
        // the binding order below is datatype first.
        final String _sql = "SELECT *from category_entry where datatype=? and categoryId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (datatype == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, datatype);
        }
        // The index is moved to 2 before binding id, so that id fills the categoryId parameter and
        // not the datatype one.
        _argIndex = 2;
        // The id argument is compared with the categoryId column, not the integer id column.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntry>>()
        {
            @Override
            public List<CategoryEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                    final int _cursorIndexOfCatPost = CursorUtil.getColumnIndexOrThrow(_cursor, "catPost");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatId");
                    final int _cursorIndexOfSubCatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatImg");
                    final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatName");
                    final int _cursorIndexOfSubCatThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatThumbnail");
                    final List<CategoryEntry> _result = new ArrayList<CategoryEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntry _item;
                        final String _tmpDatatype;
                        if (_cursor.isNull(_cursorIndexOfDatatype)) {
                            _tmpDatatype = null;
                        } else {
                            _tmpDatatype = _cursor.getString(_cursorIndexOfDatatype);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCategoryImage;
                        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
                            _tmpCategoryImage = null;
                        } else {
                            _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
                        }
                        final Integer _tmpIsPremium;
                        if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                            _tmpIsPremium = null;
                        } else {
                            _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium);
                        }
                        final List<CatPost> _tmpCatPost;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCatPost)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCatPost);
                        }
                        _tmpCatPost = __catConverter.toGroupTaskList(_tmp);
                        final List<ImageData> _tmpImages;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                        }
                        _tmpImages = __imageDataConverter.toGroupTaskList(_tmp_1);
                        final int _tmpSubCatId;
                        _tmpSubCatId = _cursor.getInt(_cursorIndexOfSubCatId);
                        final String _tmpSubCatImg;
                        if (_cursor.isNull(_cursorIndexOfSubCatImg)) {
                            _tmpSubCatImg = null;
                        } else {
                            _tmpSubCatImg = _cursor.getString(_cursorIndexOfSubCatImg);
                        }
                        final String _tmpSubCatName;
                        if (_cursor.isNull(_cursorIndexOfSubCatName)) {
                            _tmpSubCatName = null;
                        } else {
                            _tmpSubCatName = _cursor.getString(_cursorIndexOfSubCatName);
                        }
                        final String _tmpSubCatThumbnail;
                        if (_cursor.isNull(_cursorIndexOfSubCatThumbnail)) {
                            _tmpSubCatThumbnail = null;
                        } else {
                            _tmpSubCatThumbnail = _cursor.getString(_cursorIndexOfSubCatThumbnail);
                        }
                        _item = new CategoryEntry(_tmpDatatype,_tmpCategoryName,_tmpCategoryId,_tmpId,_tmpCategoryImage,_tmpIsPremium,_tmpCatPost,_tmpImages,_tmpSubCatId,_tmpSubCatImg,_tmpSubCatName,_tmpSubCatThumbnail);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg2);
    }

    /**
     * A blocking lookup of one row by categoryId that returns null when nothing matches, including
     * when id is null.
     */
    @Override
    public CategoryEntry getItem(final String id) {
        final String _sql = "SELECT * FROM category_entry WHERE categoryId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Throws if this blocking read is called from inside a transaction held by a coroutine,
        // where blocking the thread would stall that transaction.
        __db.assertNotSuspendingTransaction();
        final CategoryEntry _result;
        // Runs on the caller's thread, unlike the suspend methods above, so calling it from the
        // main thread blocks that thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDatatype = CursorUtil.getColumnIndexOrThrow(_cursor, "datatype");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfCatPost = CursorUtil.getColumnIndexOrThrow(_cursor, "catPost");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatId");
            final int _cursorIndexOfSubCatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatImg");
            final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatName");
            final int _cursorIndexOfSubCatThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatThumbnail");
            // Only the first row is used; if several rows share the categoryId, the others are
            // ignored, and which row comes first is left to the database.
            if (_cursor.moveToFirst()) {
                final String _tmpDatatype;
                if (_cursor.isNull(_cursorIndexOfDatatype)) {
                    _tmpDatatype = null;
                } else {
                    _tmpDatatype = _cursor.getString(_cursorIndexOfDatatype);
                }
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCategoryImage;
                if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
                    _tmpCategoryImage = null;
                } else {
                    _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
                }
                final Integer _tmpIsPremium;
                if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                    _tmpIsPremium = null;
                } else {
                    _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium);
                }
                final List<CatPost> _tmpCatPost;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCatPost)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCatPost);
                }
                _tmpCatPost = __catConverter.toGroupTaskList(_tmp);
                final List<ImageData> _tmpImages;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfImages);
                }
                _tmpImages = __imageDataConverter.toGroupTaskList(_tmp_1);
                final int _tmpSubCatId;
                _tmpSubCatId = _cursor.getInt(_cursorIndexOfSubCatId);
                final String _tmpSubCatImg;
                if (_cursor.isNull(_cursorIndexOfSubCatImg)) {
                    _tmpSubCatImg = null;
                } else {
                    _tmpSubCatImg = _cursor.getString(_cursorIndexOfSubCatImg);
                }
                final String _tmpSubCatName;
                if (_cursor.isNull(_cursorIndexOfSubCatName)) {
                    _tmpSubCatName = null;
                } else {
                    _tmpSubCatName = _cursor.getString(_cursorIndexOfSubCatName);
                }
                final String _tmpSubCatThumbnail;
                if (_cursor.isNull(_cursorIndexOfSubCatThumbnail)) {
                    _tmpSubCatThumbnail = null;
                } else {
                    _tmpSubCatThumbnail = _cursor.getString(_cursorIndexOfSubCatThumbnail);
                }
                // Built with the same twelve-column order as in the list queries.
                _result = new CategoryEntry(_tmpDatatype,_tmpCategoryName,_tmpCategoryId,_tmpId,_tmpCategoryImage,_tmpIsPremium,_tmpCatPost,_tmpImages,_tmpSubCatId,_tmpSubCatImg,_tmpSubCatName,_tmpSubCatThumbnail);
            } else {
                // No matching row leaves the result null, which callers must check before using
                // it.
                _result = null;
            }
        } finally {
            // The cursor is closed and the query released in finally, before the result is
            // returned, so nothing is left open when the cursor read throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Reports whether any row has the given categoryId without building an entry.
     */
    @Override
    public boolean hasItem(final String catKey) {
        // EXISTS yields a single row holding 1 when at least one row matches and 0 otherwise; for
        // example, with a row for "c7", hasItem("c7") reads 1 and returns true.
        final String _sql = "SELECT EXISTS(SELECT * FROM category_entry WHERE categoryId = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (catKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, catKey);
        }
        __db.assertNotSuspendingTransaction();
        final boolean _result;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A SELECT EXISTS always yields one row, so the else branch is only a fallback that
            // treats a missing row as absent.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                // Any nonzero value counts as true, so 1 becomes true and 0 becomes false.
                _result = _tmp != 0;
            } else {
                // With no row to read, the answer defaults to false.
                _result = false;
            }
        } finally {
            // As in getItem, the cursor is closed and then the pooled query is released, even when
            // reading the cursor throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
}
