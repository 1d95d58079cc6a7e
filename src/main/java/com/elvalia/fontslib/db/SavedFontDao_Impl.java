/*
 * Backs SavedFontDao with SQL against the saved_font table of the given database. insert wraps one
 * INSERT OR REPLACE in a transaction inside a Completable. getAllFontIds returns a Flowable that
 * re-runs its SELECT whenever Room reports that the table changed. Neither call touches the
 * database until it is subscribed.
 */
package com.elvalia.fontslib.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.font.SavedFontId;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedFontDao_Impl extends SavedFontDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SavedFontId> __insertionAdapterOfSavedFontId;

    public SavedFontDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSavedFontId = new EntityInsertionAdapter<SavedFontId>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `saved_font` (`fontId`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SavedFontId value) {
                stmt.bindString(1, value.getFontId());
            }
        };
    }

    @Override
    public Completable insert(final SavedFontId savedFontId) {
        // Each subscription runs the insert again. setTransactionSuccessful is reached only when
        // insert did not throw; otherwise endTransaction rolls back and the Completable fails.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSavedFontId.insert(savedFontId);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<SavedFontId>> getAllFontIds() {
        final String _sql = "SELECT * FROM saved_font";
        // The statement takes no arguments and is shared by every re-run of the query below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query is not run in a transaction; the callable runs again on each change to
        // saved_font and emits a fresh list.
        return RxRoom.createFlowable(__db, false, new String[]{"saved_font"}, new Callable<List<SavedFontId>>() {
            @Override
            public List<SavedFontId> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "fontId");
                    // The list is sized from the row count; an empty table gives an empty list,
                    // not null.
                    final List<SavedFontId> _result = new ArrayList<SavedFontId>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new SavedFontId(_cursor.getString(_cursorIndexOfFontId)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared statement goes back to Room only when the callable object is
                // finalized, because any later table change may still need it.
                _statement.release();
            }
        });
    }
}
