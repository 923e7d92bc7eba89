/*
 * Stores and loads CalloutsModel rows in the SQLite table callouts_model through Room. insertAll
 * writes a whole list inside one transaction, deleteAll empties the table, and getAll reads every
 * row back into new CalloutsModel objects. The back-layer list is kept in a single text column,
 * and one shared BackLayerTypeConverter turns it into a string on write and back into a list on
 * read. The insert, delete and delete-all statements are built once in the constructor and reused
 * by every call.
 */
package app.callouts;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixrovel.api.modal.BackLayerPath;
import com.ixrovel.api.modal.BackLayerTypeConverter;
import com.ixrovel.api.modal.CalloutsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CalloutsDao implements CalloutsRepository {
    /**
     * Each public method calls assertNotSuspendingTransaction on this database before touching it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CalloutsModel> __insertionAdapterOfCalloutsModel;

    private final EntityDeletionOrUpdateAdapter<CalloutsModel> __deletionAdapterOfCalloutsModel;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * This one instance serves both the insert binding and getAll, so the string fromBackLayerList
     * writes must be a form that toBackLayerList can read back.
     */
    private final BackLayerTypeConverter __backLayerTypeConverter = new BackLayerTypeConverter();

    public CalloutsDao(final RoomDatabase database) {
        this.__db = database;
        // With INSERT OR REPLACE, a row that breaks a unique constraint replaces the existing row
        // instead of failing the batch.
        this.__insertionAdapterOfCalloutsModel = new EntityInsertionAdapter<CalloutsModel>(database) {
            @Override
            public String createQuery() {
                // The thirteen columns map in order to bind indexes 1 to 13, so a new column needs
                // its own placeholder and a bind call at the matching index.
                return "INSERT OR REPLACE INTO `callouts_model` (`_title`,`_thumbnail`,`_topLayer`,`_backLayers`,`_texOffSetX`,`_index`,`_texOffSetY`,`_fontSize`,`_transX`,`_transY`,`_fontColor`,`_fontPath`,`_isPremium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                final CalloutsModel value) {
                // Each field is checked for null first so that a missing value is stored as SQL
                // NULL and not passed to a typed bind call.
                if (value.get_title() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.get_title());
                }
                if (value.get_thumbnail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.get_thumbnail());
                }
                if (value.get_topLayer() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.get_topLayer());
                }
                // The list goes through the converter before the null check, so a null here means
                // the converter itself returned null for this list.
                final String _tmp = __backLayerTypeConverter.fromBackLayerList(value.get_backLayers());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (value.get_texOffSetX() == null) {
                    statement.bindNull(5);
                } else {
                    // The Float is widened to double for bindDouble, and getAll narrows it back
                    // with getFloat.
                    statement.bindDouble(5, value.get_texOffSetX());
                }
                if (value.get_index() == null) {
                    statement.bindNull(6);
                } else {
                    // Integer fields are widened to long for bindLong, and getAll reads them back
                    // with getInt.
                    statement.bindLong(6, value.get_index());
                }
                if (value.get_texOffSetY() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, value.get_texOffSetY());
                }
                if (value.get_fontSize() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, value.get_fontSize());
                }
                if (value.get_transX() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, value.get_transX());
                }
                if (value.get_transY() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, value.get_transY());
                }
                if (value.get_fontColor() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.get_fontColor());
                }
                if (value.get_fontPath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.get_fontPath());
                }
                if (value.get_isPremium() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.get_isPremium());
                }
            }
        };
        // Rows are matched on _thumbnail alone, so deleting one model removes every row with the
        // same thumbnail; a null thumbnail binds NULL, and `= NULL` matches no row in SQL.
        this.__deletionAdapterOfCalloutsModel = new EntityDeletionOrUpdateAdapter<CalloutsModel>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `callouts_model` WHERE `_thumbnail` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                final CalloutsModel value) {
                if (value.get_thumbnail() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.get_thumbnail());
                }
            }
        };
        // SharedSQLiteStatement lets deleteAll reuse one compiled statement through acquire and
        // release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from callouts_model";
                return _query;
            }
        };
    }

    /**
     * The list is empty because the converter is created inside this class rather than supplied
     * from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<CalloutsModel> calloutsModels) {
        // Room check that throws if the calling thread is inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // All rows share one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole list. An empty list inserts nothing and
        // still commits.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCalloutsModel.insert(calloutsModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in the finally
        // block after endTransaction, so it goes back to the shared pool even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded, and an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<CalloutsModel> getAll() {
        final String _sql = "SELECT * FROM callouts_model";
        // The count of 0 matches the query, which has no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the order of columns
            // returned by SELECT * does not matter; a missing column throws before any row is
            // read.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "_title");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "_thumbnail");
            final int _cursorIndexOfTopLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "_topLayer");
            final int _cursorIndexOfBackLayers = CursorUtil.getColumnIndexOrThrow(_cursor, "_backLayers");
            final int _cursorIndexOfTexOffSetX = CursorUtil.getColumnIndexOrThrow(_cursor, "_texOffSetX");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_index");
            final int _cursorIndexOfTexOffSetY = CursorUtil.getColumnIndexOrThrow(_cursor, "_texOffSetY");
            final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "_fontSize");
            final int _cursorIndexOfTransX = CursorUtil.getColumnIndexOrThrow(_cursor, "_transX");
            final int _cursorIndexOfTransY = CursorUtil.getColumnIndexOrThrow(_cursor, "_transY");
            final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_fontColor");
            final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "_fontPath");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "_isPremium");
            // The row count only sizes the list; an empty table gives an empty list, never null.
            final List<CalloutsModel> _result = new ArrayList<CalloutsModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CalloutsModel _item;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpTopLayer;
                if (_cursor.isNull(_cursorIndexOfTopLayer)) {
                    _tmpTopLayer = null;
                } else {
                    _tmpTopLayer = _cursor.getString(_cursorIndexOfTopLayer);
                }
                final List<BackLayerPath> _tmpBackLayers;
                final String _tmp;
                // A NULL column becomes a null string, and the converter decides what list, if
                // any, that maps to.
                if (_cursor.isNull(_cursorIndexOfBackLayers)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfBackLayers);
                }
                _tmpBackLayers = __backLayerTypeConverter.toBackLayerList(_tmp);
                final Float _tmpTexOffSetX;
                if (_cursor.isNull(_cursorIndexOfTexOffSetX)) {
                    _tmpTexOffSetX = null;
                } else {
                    // Floats go through getFloat, so a stored double is narrowed; for example, 0.1
                    // written from a Float comes back as the same Float.
                    _tmpTexOffSetX = _cursor.getFloat(_cursorIndexOfTexOffSetX);
                }
                final Integer _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                }
                final Float _tmpTexOffSetY;
                if (_cursor.isNull(_cursorIndexOfTexOffSetY)) {
                    _tmpTexOffSetY = null;
                } else {
                    _tmpTexOffSetY = _cursor.getFloat(_cursorIndexOfTexOffSetY);
                }
                final Float _tmpFontSize;
                if (_cursor.isNull(_cursorIndexOfFontSize)) {
                    _tmpFontSize = null;
                } else {
                    _tmpFontSize = _cursor.getFloat(_cursorIndexOfFontSize);
                }
                final Float _tmpTransX;
                if (_cursor.isNull(_cursorIndexOfTransX)) {
                    _tmpTransX = null;
                } else {
                    _tmpTransX = _cursor.getFloat(_cursorIndexOfTransX);
                }
                final Float _tmpTransY;
                if (_cursor.isNull(_cursorIndexOfTransY)) {
                    _tmpTransY = null;
                } else {
                    _tmpTransY = _cursor.getFloat(_cursorIndexOfTransY);
                }
                final String _tmpFontColor;
                if (_cursor.isNull(_cursorIndexOfFontColor)) {
                    _tmpFontColor = null;
                } else {
                    _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
                }
                final String _tmpFontPath;
                if (_cursor.isNull(_cursorIndexOfFontPath)) {
                    _tmpFontPath = null;
                } else {
                    _tmpFontPath = _cursor.getString(_cursorIndexOfFontPath);
                }
                final Integer _tmpIsPremium;
                if (_cursor.isNull(_cursorIndexOfIsPremium)) {
                    _tmpIsPremium = null;
                } else {
                    _tmpIsPremium = _cursor.getInt(_cursorIndexOfIsPremium);
                }
                // Arguments follow the model constructor's order, which matches the insert column
                // list; for example, _index sits between the two texture offsets in both.
                _item = new CalloutsModel(_tmpTitle,_tmpThumbnail,_tmpTopLayer,_tmpBackLayers,_tmpTexOffSetX,_tmpIndex,_tmpTexOffSetY,_tmpFontSize,_tmpTransX,_tmpTransY,_tmpFontColor,_tmpFontPath,_tmpIsPremium);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if reading a row throws, so
            // neither leaks.
            _cursor.close();
            _statement.release();
        }
    }
}
