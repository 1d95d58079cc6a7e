/*
 * Implements MagicDao on a Room database with prepared SQL. Inserts bind each entity's five
 * columns and run in one transaction. Deletion reuses a shared statement, acquired before and
 * released after its transaction. Reads map each cursor row back to an entity, turning the pro
 * column's NULL, 0 or any other integer into null, false or true.
 */
package com.elvalia.magiclib.magiclibdata.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class MagicDao_Impl implements MagicDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MagicItemEntity> __insertionAdapterOfMagicItemEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MagicDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMagicItemEntity = new EntityInsertionAdapter<MagicItemEntity>(__db) {
            @Override
            public String createQuery() {
                // This column order fixes the bind indexes 1 to 5 used below.
                return "INSERT OR REPLACE INTO `magic_item` (`styleId`,`label`,`iconPath`,`pro`,`position`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MagicItemEntity value) {
                // These three columns are non-null Strings in the entity, so they have no null
                // branch.
                stmt.bindString(1, value.getStyleId());
                stmt.bindString(2, value.getLabel());
                stmt.bindString(3, value.getIconPath());
                Boolean pro = value.getPro();
                // pro is the only nullable column: null stays NULL, true becomes 1 and false
                // becomes 0.
                if (pro == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, pro ? 1 : 0);
                }
                stmt.bindLong(5, value.getPosition());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM magic_item";
            }
        };
    }

    @Override
    public void insertAll(List<MagicItemEntity> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in one transaction, and success is marked only after every insert, so a
            // failure part way leaves none of them.
            __insertionAdapterOfMagicItemEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful has not run, ending the transaction rolls it back.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so a
        // later deleteAll can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<MagicItemEntity> getItems() {
        // Takes no bind arguments, and the query object is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM magic_item ORDER BY position", 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied, and it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws when a column is missing, so a schema mismatch fails at once instead of
            // reading wrong columns.
            final int _styleId = CursorUtil.getColumnIndexOrThrow(_cursor, "styleId");
            final int _label = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _iconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPath");
            final int _pro = CursorUtil.getColumnIndexOrThrow(_cursor, "pro");
            final int _position = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            // The list is sized to the row count up front.
            final List<MagicItemEntity> _result = new ArrayList<MagicItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // For example, a stored 1 or 2 gives true, 0 gives false and NULL gives null.
                final Boolean pro = _cursor.isNull(_pro) ? null : _cursor.getInt(_pro) != 0;
                // Arguments follow the entity's constructor order: styleId, label, iconPath, pro,
                // position.
                _result.add(new MagicItemEntity(_cursor.getString(_styleId), _cursor.getString(_label),
                        _cursor.getString(_iconPath), pro, _cursor.getInt(_position)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
