/*
 * Maps StickerCollectionEntity objects to rows of the sticker_collection table through Room. The
 * constructor prepares one insertion adapter and two shared delete statements against the given
 * database; each write method runs one of them inside a transaction. Each read method builds a
 * pooled query, reads it through a cursor and then releases both. The list fields travel as JSON
 * text through the one type converter held in a field, which serializes on insert and parses on
 * read. getStickerCollection returns a Flowable whose callable runs the same bound query again
 * whenever the table changes.
 */
package com.elvalia.stickerlibdata.data.db.collection;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

import com.elvalia.stickerlibdata.data.remote.model.LocaleName;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerCollectionDao_Impl extends StickerCollectionDao {
    // Every statement, transaction and query in this class runs against this database, and the
    // adapter and both shared statements are built on it.
    public final RoomDatabase __db;

    // Holds the insert SQL and the bind step that copies an entity's fields into the seven
    // placeholders.
    public final EntityInsertionAdapter<StickerCollectionEntity> __insertionAdapterOfStickerCollectionEntity;

    // A single converter instance serves both the bind step on insert and the row mapping on read,
    // so the JSON format is the same in both directions.
    public final StickerCollectionTypeConverter __stickerCollectionTypeConverter = new StickerCollectionTypeConverter();

    // Shared statements are compiled once and handed out through acquire and release, so repeated
    // deletes reuse them instead of preparing new SQL.
    public final SharedSQLiteStatement __preparedStmtOfClearStickerCollection;

    public final SharedSQLiteStatement __preparedStmtOfClearStickerCollections;

    // The anonymous adapter and statements capture the constructor parameter, so they use the same
    // database as the field set just above.
    public StickerCollectionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStickerCollectionEntity = new EntityInsertionAdapter<StickerCollectionEntity>(__db) {
            @Override
            public String createQuery() {
                // With REPLACE, saving an id that already exists overwrites the whole row instead
                // of failing.
                return "INSERT OR REPLACE INTO `sticker_collection` (`collectionId`,`isPremium`,`collectionName`,`collectionStickers`,`availableAppTypes`,`localeNames`,`isDownloaded`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StickerCollectionEntity value) {
                // Placeholder indices 1 to 7 must follow the column order in createQuery; moving a
                // column there without moving its bind call would store values in the wrong
                // columns.
                stmt.bindLong(1, value.getCollectionId());
                final int _tmp;
                // SQLite has no boolean type, so isPremium is stored as 1 or 0 and read back as
                // nonzero means true.
                _tmp = value.isPremium() ? 1 : 0;
                stmt.bindLong(2, (long) _tmp);
                // A null collection name is bound as SQL NULL rather than as the text "null".
                if (value.getCollectionName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCollectionName());
                }
                final String _tmp_1;
                // The list columns are stored as JSON text; a null result from the converter binds
                // NULL.
                _tmp_1 = __stickerCollectionTypeConverter.stickerListToJson(value.getCollectionStickers());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                final String _tmp_2;
                // The app types list is stored as JSON text in column 5, with the same rule of
                // binding NULL when the converter returns null.
                _tmp_2 = __stickerCollectionTypeConverter.stringListToJson(value.getAvailableAppTypes());
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                final String _tmp_3;
                // The locale names go to column 6 in the same way.
                _tmp_3 = __stickerCollectionTypeConverter.localNameListToJson(value.getLocaleNames());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                // isDownloaded is a primitive int, so it needs no null check; a stored 1 is what
                // the entity reads back as downloaded.
                stmt.bindLong(7, value.isDownloaded());
            }
        };
        this.__preparedStmtOfClearStickerCollection = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is filled with the collection id on each call to
                // clearStickerCollection.
                final String _query = "DELETE FROM sticker_collection WHERE collectionId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearStickerCollections = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this statement deletes every row in the table.
                final String _query = "DELETE FROM sticker_collection";
                return _query;
            }
        };
    }

    @Override
    public void insertCollection(final StickerCollectionEntity collectionEntity) {
        // Room throws here if the call runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached; if the insert throws,
        // that call is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfStickerCollectionEntity.insert(collectionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearStickerCollection(final int id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired here and released in finally, so it returns to the pool
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStickerCollection.acquire();
        // SQLite placeholders are numbered from 1, so the id fills the first and only one.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The number of deleted rows is discarded, so an id with no row removes nothing and
            // completes just as a real delete does.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction ends, so it does not go back to the
            // pool while still in use.
            __preparedStmtOfClearStickerCollection.release(_stmt);
        }
    }

    @Override
    public void clearStickerCollections() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStickerCollections.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearStickerCollections.release(_stmt);
        }
    }

    @Override
    public int getCollectionCount() {
        final String _sql = "SELECT count(*) FROM sticker_collection";
        // Zero is the number of bound arguments; the pooled query goes back to the pool in the
        // finally block, along with the closed cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An empty cursor gives 0, so callers see a count and never an exception.
            if (_cursor.moveToFirst()) {
                // COUNT(*) yields one row with one column, so index 0 holds the count.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int isCollectionExist(final int id) {
        // Returns a count rather than a boolean; with collectionId unique by REPLACE this is 0 or
        // 1.
        final String _sql = "SELECT COUNT(*) FROM sticker_collection WHERE collectionId = ?";
        // One bound argument, the collection id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // For example, a saved collection 7 gives 1 here and a missing one gives 0, which
                // DataReliabilityChecker tests with "greater than zero".
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flowable<StickerCollectionEntity> getStickerCollection(final int id) {
        final String _sql = "SELECT * FROM sticker_collection WHERE collectionId = ?";
        // The query is acquired and bound once per Flowable, not per emission, because the
        // callable below reuses it on every run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The query runs again whenever the sticker_collection table is invalidated, so the
        // Flowable keeps emitting.
        return RxRoom.createFlowable(__db, false, new String[]{"sticker_collection"}, new Callable<StickerCollectionEntity>() {
            @Override
            public StickerCollectionEntity call() throws Exception {
                // This runs on the first subscription and again on each invalidation of the table,
                // each time opening a new cursor over the same bound query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter, but a missing column throws.
                    final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                    final int _cursorIndexOfCollectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionName");
                    final int _cursorIndexOfCollectionStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionStickers");
                    final int _cursorIndexOfAvailableAppTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAppTypes");
                    final int _cursorIndexOfLocaleNames = CursorUtil.getColumnIndexOrThrow(_cursor, "localeNames");
                    final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
                    final StickerCollectionEntity _result;
                    // When no row matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpCollectionId;
                        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
                        final boolean _tmpIsPremium;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
                        // For example, a stored 1 reads as true and a stored 0 as false.
                        _tmpIsPremium = _tmp != 0;
                        final String _tmpCollectionName;
                        _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
                        final List<LocalSticker> _tmpCollectionStickers;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCollectionStickers);
                        // The stickers JSON is parsed back into a list; a NULL column is passed to
                        // the converter as null and gives a null list.
                        _tmpCollectionStickers = __stickerCollectionTypeConverter.jsonToStickerList(_tmp_1);
                        final List<String> _tmpAvailableAppTypes;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfAvailableAppTypes);
                        _tmpAvailableAppTypes = __stickerCollectionTypeConverter.jsonToStringList(_tmp_2);
                        final List<LocaleName> _tmpLocaleNames;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfLocaleNames);
                        _tmpLocaleNames = __stickerCollectionTypeConverter.jsonToLocaleNameList(_tmp_3);
                        final int _tmpIsDownloaded;
                        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
                        // The arguments follow the entity constructor's order: id, premium flag,
                        // name, stickers, app types, locale names, download flag.
                        _result = new StickerCollectionEntity(_tmpCollectionId,_tmpIsPremium,_tmpCollectionName,_tmpCollectionStickers,_tmpAvailableAppTypes,_tmpLocaleNames,_tmpIsDownloaded);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the query itself stays bound for
                    // the next re-run.
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is garbage collected, because the
            // query may re-run many times.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
