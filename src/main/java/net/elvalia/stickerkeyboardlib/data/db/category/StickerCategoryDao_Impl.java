package net.elvalia.stickerkeyboardlib.data.db.category;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import c.s.b_2;
import c.s.k_2;
import c.s.l_2;
import c.s.o_2;
import c.s.r.c_2;
import c.t.a.f_2;

import g.a.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.elvalia.stickerkeyboardlib.data.common.model.CollectionMetadata;

/**
 * Uses Room's RoomDatabase, with prepared statements and adapters created once per DAO instance.
 */
public final class StickerCategoryDao_Impl extends StickerCategoryDao {
    public final StickerCategoryTypeConverter __stickerCategoryTypeConverter = new StickerCategoryTypeConverter();
    public final RoomDatabase __db;
    public final b_2<StickerCategoryEntity> __insertionAdapterOfStickerCategoryEntity;
    public final o_2 __preparedStmtOfClearStickerCategories;

    public StickerCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStickerCategoryEntity = new b_2<StickerCategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // REPLACE means a row whose categoryId already exists is overwritten, so duplicate
                // ids in one list keep the last one.
                return "INSERT OR REPLACE INTO `sticker_category` (`categoryId`,`collectionMetadataList`,`categoryName`,`iconUrl`,`categoryIndex`,`displayType`,`spanCount`,`abGroup`,`availableAppTypes`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Parameter positions 1 to 9 must follow the column order in the INSERT statement
            // above.
            @Override
            public void bind(f_2 stmt, StickerCategoryEntity value) {
                stmt.a(1, value.getCategoryId());
                // The converter rejects a null list, so a null collectionMetadataList fails here
                // and does not bind SQL NULL.
                String _tmp = __stickerCategoryTypeConverter.collectionMetadataListToJson(value.getCollectionMetadataList());
                if (_tmp == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, _tmp);
                }
                if (value.getCategoryName() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getCategoryName());
                }
                if (value.getIconUrl() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getIconUrl());
                }
                stmt.a(5, value.getCategoryIndex());
                if (value.getDisplayType() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getDisplayType());
                }
                stmt.a(7, value.getSpanCount());
                // An empty list is stored as an empty string, not as "[]", and reads back as an
                // empty list.
                String _tmp_1 = __stickerCategoryTypeConverter.stringListToJson(value.getABGroup());
                if (_tmp_1 == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, _tmp_1);
                }
                String _tmp_2 = __stickerCategoryTypeConverter.stringListToJson(value.getAvailableAppTypes());
                if (_tmp_2 == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfClearStickerCategories = new o_2(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM sticker_category";
            }
        };
    }

    /**
     * The outer transaction makes the delete and the insert commit together. If the insert fails,
     * the delete is rolled back and the old rows stay. The inner begin and end calls nest inside
     * this one.
     */
    @Override
    public void clearAndInsertCategories(List<StickerCategoryEntity> stickerCategories) {
        this.__db.beginTransaction();
        try {
            super.clearAndInsertCategories(stickerCategories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearStickerCategories() {
        this.__db.assertNotSuspendingTransaction();
        f_2 _stmt = this.__preparedStmtOfClearStickerCategories.acquire();
        // Marking the transaction successful is skipped if execution throws, so the transaction
        // rolls back.
        this.__db.beginTransaction();
        try {
            _stmt.m();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released after the transaction ends, even when the delete fails.
            this.__preparedStmtOfClearStickerCategories.release(_stmt);
        }
    }

    @Override
    public void insertCategories(List<StickerCategoryEntity> stickerCategories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Inserts the whole list inside one transaction, so a failure part way leaves none of
            // it stored.
            this.__insertionAdapterOfStickerCategoryEntity.insert(stickerCategories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public g_2<List<StickerCategoryEntity>> getStickerCategories() {
        final k_2 _statement = k_2.b("SELECT * FROM sticker_category", 0);
        // The query re-runs whenever sticker_category is invalidated, for example after
        // clearAndInsertCategories. The false flag means the read is not wrapped in a transaction.
        return l_2.a(this.__db, false, new String[]{"sticker_category"}, new Callable<List<StickerCategoryEntity>>() {
            @Override
            public List<StickerCategoryEntity> call() {
                Cursor _cursor = c_2.a(__db, _statement, false, null);
                try {
                    int _cursorIndexOfCategoryId = c.s.r.b_2.a(_cursor, "categoryId");
                    int _cursorIndexOfCollectionMetadataList = c.s.r.b_2.a(_cursor, "collectionMetadataList");
                    int _cursorIndexOfCategoryName = c.s.r.b_2.a(_cursor, "categoryName");
                    int _cursorIndexOfIconUrl = c.s.r.b_2.a(_cursor, "iconUrl");
                    int _cursorIndexOfCategoryIndex = c.s.r.b_2.a(_cursor, "categoryIndex");
                    int _cursorIndexOfDisplayType = c.s.r.b_2.a(_cursor, "displayType");
                    int _cursorIndexOfSpanCount = c.s.r.b_2.a(_cursor, "spanCount");
                    int _cursorIndexOfABGroup = c.s.r.b_2.a(_cursor, "abGroup");
                    int _cursorIndexOfAvailableAppTypes = c.s.r.b_2.a(_cursor, "availableAppTypes");
                    List<StickerCategoryEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        // A NULL column reaches the converter as null and fails its non-null
                        // check, so stored rows need non-null JSON here.
                        List<CollectionMetadata> _tmpCollectionMetadataList = __stickerCategoryTypeConverter.jsonToCollectionMetadataList(_cursor.getString(_cursorIndexOfCollectionMetadataList));
                        String _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        String _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                        int _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
                        String _tmpDisplayType = _cursor.getString(_cursorIndexOfDisplayType);
                        int _tmpSpanCount = _cursor.getInt(_cursorIndexOfSpanCount);
                        // An empty stored string becomes an empty list, which mirrors
                        // stringListToJson.
                        List<String> _tmpABGroup = __stickerCategoryTypeConverter.jsonToStringList(_cursor.getString(_cursorIndexOfABGroup));
                        List<String> _tmpAvailableAppTypes = __stickerCategoryTypeConverter.jsonToStringList(_cursor.getString(_cursorIndexOfAvailableAppTypes));
                        _result.add(new StickerCategoryEntity(_tmpCategoryId, _tmpCollectionMetadataList, _tmpCategoryName, _tmpIconUrl, _tmpCategoryIndex, _tmpDisplayType, _tmpSpanCount, _tmpABGroup, _tmpAvailableAppTypes));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query statement is reused across re-emissions and is released only when this
            // callable is garbage-collected.
            @Override
            public void finalize() {
                _statement.b();
            }
        });
    }

    @Override
    public int getCategoryCount() {
        k_2 _statement = k_2.b("SELECT count(*) FROM sticker_category", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = c_2.a(this.__db, _statement, false, null);
        try {
            // An empty cursor counts as 0.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            // The statement is released even if reading the count throws.
            _statement.b();
        }
    }
}
