package net.elvalia.stickerkeyboardlib.data.db.collection;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import c.s.b_2;
import c.s.k_2;
import c.s.l_2;
import c.s.o_2;
import c.s.r.c_2;
import c.t.a.f_2;

import g.a.g_2;

import java.util.List;
import java.util.concurrent.Callable;

import net.elvalia.stickerkeyboardlib.data.remote.model.LocaleName;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerCollectionDao_Impl extends StickerCollectionDao {
    public final RoomDatabase __db;

    public final b_2<StickerCollectionEntity> __insertionAdapterOfStickerCollectionEntity;

    public final StickerCollectionTypeConverter __stickerCollectionTypeConverter = new StickerCollectionTypeConverter();

    public final o_2 __preparedStmtOfClearStickerCollection;

    public final o_2 __preparedStmtOfClearStickerCollections;

    public StickerCollectionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStickerCollectionEntity = new b_2<StickerCollectionEntity>(__db) {
            @Override
            public String createQuery() {
                // With REPLACE, saving an id that already exists overwrites the whole row instead
                // of failing.
                return "INSERT OR REPLACE INTO `sticker_collection` (`collectionId`,`isPremium`,`collectionName`,`collectionStickers`,`availableAppTypes`,`localeNames`,`isDownloaded`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(f_2 stmt, StickerCollectionEntity value) {
                stmt.a(1, value.getCollectionId());
                final int _tmp;
                // SQLite has no boolean type, so isPremium is stored as 1 or 0 and read back as
                // nonzero means true.
                _tmp = value.isPremium() ? 1 : 0;
                stmt.a(2, (long) _tmp);
                // A null collection name is bound as SQL NULL rather than as the text "null".
                if (value.getCollectionName() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getCollectionName());
                }
                final String _tmp_1;
                // The list columns are stored as JSON text; a null result from the converter binds
                // NULL.
                _tmp_1 = __stickerCollectionTypeConverter.stickerListToJson(value.getCollectionStickers());
                if (_tmp_1 == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __stickerCollectionTypeConverter.stringListToJson(value.getAvailableAppTypes());
                if (_tmp_2 == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = __stickerCollectionTypeConverter.localNameListToJson(value.getLocaleNames());
                if (_tmp_3 == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, _tmp_3);
                }
                stmt.a(7, value.isDownloaded());
            }
        };
        this.__preparedStmtOfClearStickerCollection = new o_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM sticker_collection WHERE collectionId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearStickerCollections = new o_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM sticker_collection";
                return _query;
            }
        };
    }

    @Override
    public void insertCollection(final StickerCollectionEntity collectionEntity) {
        // Room throws here if the call runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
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
        final f_2 _stmt = __preparedStmtOfClearStickerCollection.acquire();
        int _argIndex = 1;
        _stmt.a(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.m();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearStickerCollection.release(_stmt);
        }
    }

    @Override
    public void clearStickerCollections() {
        __db.assertNotSuspendingTransaction();
        final f_2 _stmt = __preparedStmtOfClearStickerCollections.acquire();
        __db.beginTransaction();
        try {
            _stmt.m();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearStickerCollections.release(_stmt);
        }
    }

    @Override
    public int getCollectionCount() {
        final String _sql = "SELECT count(*) FROM sticker_collection";
        final k_2 _statement = k_2.b(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
            final int _result;
            // An empty cursor gives 0, so callers see a count and never an exception.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public int isCollectionExist(final int id) {
        // Returns a count rather than a boolean; with collectionId unique by REPLACE this is 0 or
        // 1.
        final String _sql = "SELECT COUNT(*) FROM sticker_collection WHERE collectionId = ?";
        final k_2 _statement = k_2.b(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public g_2<StickerCollectionEntity> getStickerCollection(final int id) {
        final String _sql = "SELECT * FROM sticker_collection WHERE collectionId = ?";
        final k_2 _statement = k_2.b(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        // The query runs again whenever the sticker_collection table is invalidated, so the
        // Flowable keeps emitting.
        return l_2.a(__db, false, new String[]{"sticker_collection"}, new Callable<StickerCollectionEntity>() {
            @Override
            public StickerCollectionEntity call() throws Exception {
                final Cursor _cursor = c_2.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCollectionId = c.s.r.b_2.a(_cursor, "collectionId");
                    final int _cursorIndexOfIsPremium = c.s.r.b_2.a(_cursor, "isPremium");
                    final int _cursorIndexOfCollectionName = c.s.r.b_2.a(_cursor, "collectionName");
                    final int _cursorIndexOfCollectionStickers = c.s.r.b_2.a(_cursor, "collectionStickers");
                    final int _cursorIndexOfAvailableAppTypes = c.s.r.b_2.a(_cursor, "availableAppTypes");
                    final int _cursorIndexOfLocaleNames = c.s.r.b_2.a(_cursor, "localeNames");
                    final int _cursorIndexOfIsDownloaded = c.s.r.b_2.a(_cursor, "isDownloaded");
                    final StickerCollectionEntity _result;
                    // When no row matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpCollectionId;
                        _tmpCollectionId = _cursor.getInt(_cursorIndexOfCollectionId);
                        final boolean _tmpIsPremium;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
                        _tmpIsPremium = _tmp != 0;
                        final String _tmpCollectionName;
                        _tmpCollectionName = _cursor.getString(_cursorIndexOfCollectionName);
                        final List<LocalSticker> _tmpCollectionStickers;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCollectionStickers);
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
                        _result = new StickerCollectionEntity(_tmpCollectionId,_tmpIsPremium,_tmpCollectionName,_tmpCollectionStickers,_tmpAvailableAppTypes,_tmpLocaleNames,_tmpIsDownloaded);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is garbage collected, because the
            // query may re-run many times.
            @Override
            public void finalize() {
                _statement.b();
            }
        });
    }
}
