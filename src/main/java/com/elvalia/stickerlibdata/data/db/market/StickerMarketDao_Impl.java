/*
 * Room's implementation of the market DAO over the sticker_market table, whose marketGroupId
 * column holds the downloaded pack ids. The insert reuses one shared prepared statement inside a
 * transaction. The query is wrapped in a Flowable that runs again whenever that table is
 * invalidated.
 */
package com.elvalia.stickerlibdata.data.db.market;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StickerMarketDao_Impl extends StickerMarketDao {
    public final RoomDatabase __db;

    public final SharedSQLiteStatement __preparedStmtOfInsertDownloadedMarket;

    public StickerMarketDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfInsertDownloadedMarket = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, an id that breaks a uniqueness constraint replaces the existing
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `sticker_market` (`marketGroupId`) VALUES (?)";
            }
        };
    }

    @Override
    public void insertDownloadedMarket(String marketGroupId) {
        // Room rejects this blocking call when it is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertDownloadedMarket.acquire();
        _stmt.bindString(1, marketGroupId);
        __db.beginTransaction();
        try {
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally returns the shared statement even when the insert throws.
            __preparedStmtOfInsertDownloadedMarket.release(_stmt);
        }
    }

    @Override
    public Flowable<List<String>> getDownloadedMarketIds() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT marketGroupId FROM sticker_market", 0);
        // false means the query is not wrapped in a transaction. The table list makes RxRoom query
        // again and emit a fresh list after each change to sticker_market.
        return RxRoom.createFlowable(__db, false, new String[]{"sticker_market"}, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
