/*
 * Implements the category DAO over a Room database with SQLite statements. Writes go through a
 * reusable insert adapter and a shared delete statement. The replace-all path wraps both writes in
 * one outer transaction. Reads turn every row into an entity, decoding three list columns from
 * JSON text through the type converter. The stream form queries again whenever the table changes.
 * Both the insert binding and the read mapping use the same converter instance, so encoding and
 * decoding match.
 */
package com.elvalia.stickerlibdata.data.db.category;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata;

public final class StickerCategoryDao_Impl extends StickerCategoryDao {
    /**
     * Shared by bind and the read callable. Its string-list encoding stores an empty list as an
     * empty string, and jsonToStringList turns that back into an empty list.
     */
    public final StickerCategoryTypeConverter __stickerCategoryTypeConverter = new StickerCategoryTypeConverter();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<StickerCategoryEntity> __insertionAdapterOfStickerCategoryEntity;
    public final SharedSQLiteStatement __preparedStmtOfClearStickerCategories;

    public StickerCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter compiles the INSERT once and binds each entity in turn. Bind positions 1 to
        // 9 must follow the column order in createQuery exactly.
        this.__insertionAdapterOfStickerCategoryEntity = new EntityInsertionAdapter<StickerCategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary key overwrites the
                // stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `sticker_category` (`categoryId`,`collectionMetadataList`,`categoryName`,`iconUrl`,`categoryIndex`,`displayType`,`spanCount`,`abGroup`,`availableAppTypes`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StickerCategoryEntity value) {
                stmt.bindLong(1, value.getCategoryId());
                // Each nullable text value is bound with bindNull when it is null, so the column
                // stores SQL NULL. The int fields at positions 1, 5 and 7 are bound directly.
                String _tmp = __stickerCategoryTypeConverter.collectionMetadataListToJson(value.getCollectionMetadataList());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryName());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIconUrl());
                }
                stmt.bindLong(5, value.getCategoryIndex());
                if (value.getDisplayType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDisplayType());
                }
                stmt.bindLong(7, value.getSpanCount());
                // abGroup and availableAppTypes use the same encoding. An empty list is stored as
                // an empty string, not as JSON brackets.
                String _tmp_1 = __stickerCategoryTypeConverter.stringListToJson(value.getABGroup());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                String _tmp_2 = __stickerCategoryTypeConverter.stringListToJson(value.getAvailableAppTypes());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
            }
        };
        // One DELETE statement is compiled and reused. clearStickerCategories borrows it with
        // acquire and hands it back with release on each call.
        this.__preparedStmtOfClearStickerCategories = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM sticker_category";
            }
        };
    }

    @Override
    public void clearAndInsertCategories(List<StickerCategoryEntity> stickerCategories) {
        // The outer transaction makes the delete and the insert commit together. The inner calls
        // open nested transactions. If the insert throws, the delete is rolled back too, so the
        // table is never left cleared after a failure.
        this.__db.beginTransaction();
        try {
            // Runs the base class order, delete then insert, inside this transaction.
            super.clearAndInsertCategories(stickerCategories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearStickerCategories() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearStickerCategories.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released only after endTransaction, so it is not handed out again
            // until this delete has finished.
            this.__preparedStmtOfClearStickerCategories.release(_stmt);
        }
    }

    @Override
    public void insertCategories(List<StickerCategoryEntity> stickerCategories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An empty list inserts nothing but still commits an empty transaction.
            this.__insertionAdapterOfStickerCategoryEntity.insert(stickerCategories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flowable<List<StickerCategoryEntity>> getStickerCategories() {
        // The query object is kept for the Flowable's whole lifetime, because each table change
        // runs call again with it. It is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sticker_category", 0);
        // RxRoom watches sticker_category and emits a fresh list on subscription and again after
        // each change to the table. The false argument means the query is not run inside a
        // transaction.
        return RxRoom.createFlowable(this.__db, false, new String[]{"sticker_category"}, new Callable<List<StickerCategoryEntity>>() {
            @Override
            public List<StickerCategoryEntity> call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name on each run. A missing column throws
                    // instead of reading the wrong slot.
                    int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    int _cursorIndexOfCollectionMetadataList = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionMetadataList");
                    int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                    int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
                    int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
                    int _cursorIndexOfSpanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spanCount");
                    int _cursorIndexOfABGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "abGroup");
                    int _cursorIndexOfAvailableAppTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAppTypes");
                    // Sized to the row count in advance. An empty table gives an empty list, not
                    // null.
                    List<StickerCategoryEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        // The three JSON text columns are decoded by the same converter that
                        // encoded them in bind.
                        List<CollectionMetadata> _tmpCollectionMetadataList = __stickerCategoryTypeConverter.jsonToCollectionMetadataList(_cursor.getString(_cursorIndexOfCollectionMetadataList));
                        String _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        String _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                        int _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
                        String _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
                        int _tmpSpanCount = _cursor.getInt(_cursorIndexOfSpanCount);
                        List<String> _tmpABGroup = __stickerCategoryTypeConverter.jsonToStringList(_cursor.getString(_cursorIndexOfABGroup));
                        List<String> _tmpAvailableAppTypes = __stickerCategoryTypeConverter.jsonToStringList(_cursor.getString(_cursorIndexOfAvailableAppTypes));
                        _result.add(new StickerCategoryEntity(_tmpCategoryId, _tmpCollectionMetadataList, _tmpCategoryName, _tmpIconUrl, _tmpCategoryIndex, _tmpDisplayType, _tmpSpanCount, _tmpABGroup, _tmpAvailableAppTypes));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs when the callable is garbage-collected and returns the query object to
                // Room's pool.
                _statement.release();
            }
        });
    }

    @Override
    public int getCategoryCount() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM sticker_category", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // A count query returns one row. If moveToFirst finds no row, the result is treated as
            // zero.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed before the query is released, and both happen even if reading
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
