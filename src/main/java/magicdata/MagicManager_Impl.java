/*
 * Backs MagicManager with a Room database. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops and validates the magic_item table and forwards each open, create and destructive
 * migration to the registered callbacks. createInvalidationTracker watches magic_item for writes,
 * clearAllTables empties it, and magicDao hands out one lazily created MagicDao_Impl per database
 * object.
 */
package magicdata;

import com.elvalia.magiclib.magiclibdata.data.db.MagicDao;
import com.elvalia.magiclib.magiclibdata.data.db.MagicDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MagicManager_Impl extends MagicManager {
    /**
     * The field is volatile so the unlocked null check in magicDao sees a fully constructed DAO.
     */
    public volatile MagicDao _magicDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version 1 here matches version = 1 in MagicManager's @Database. The identity hash
        // written into room_master_table below must equal the first hash passed at the end of this
        // constructor call.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // styleId is the primary key, so one stored row exists per styleId. pro is the
                // only column that may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `magic_item` (`styleId` TEXT NOT NULL, `label` TEXT NOT NULL, `iconPath` TEXT NOT NULL, `pro` INTEGER, `position` INTEGER NOT NULL, PRIMARY KEY(`styleId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f1d3a9b2c7e4f608a1b2c3d4e5f6a7b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the table is dropped, each registered callback is told of the destructive
                // migration.
                _db.execSQL("DROP TABLE IF EXISTS `magic_item`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker and the callbacks run,
                // because they work on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Describes the expected table. The Column arguments are name, type, notNull,
                // primary-key position, default value and origin. styleId has key position 1, and
                // the other columns have 0. Any difference from the table actually read, such as a
                // missing position column, yields a failed result whose message shows both
                // descriptions.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
                _columns.put("styleId", new TableInfo.Column("styleId", "TEXT", true, 1, null, 1));
                _columns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columns.put("iconPath", new TableInfo.Column("iconPath", "TEXT", true, 0, null, 1));
                _columns.put("pro", new TableInfo.Column("pro", "INTEGER", false, 0, null, 1));
                _columns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                final TableInfo _info = new TableInfo("magic_item", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "magic_item");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "magic_item(com.elvalia.magiclib.magiclibdata.data.db.MagicItemEntity).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "5f1d3a9b2c7e4f608a1b2c3d4e5f6a7b", "8c2e4a6f0b1d3e5a7c9f1b3d5e7a9c1e");
        // The helper configuration combines the context, the database name and the callback above.
        // The factory taken from the configuration builds the real helper.
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(_builder.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only magic_item is tracked; there are no shadow or view tables, so observers of that
        // table are told of its writes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "magic_item");
    }

    @Override
    public void clearAllTables() {
        // This method refuses to run on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `magic_item`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the write-ahead log is checkpointed. VACUUM runs only
            // outside an enclosing transaction, since SQLite does not allow it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MagicDao magicDao() {
        // This is the fast path, taken without the lock. The second check inside the lock ensures
        // two racing threads still create just one DAO.
        if (_magicDao != null) {
            return _magicDao;
        } else {
            synchronized(this) {
                if (_magicDao == null) {
                    _magicDao = new MagicDao_Impl(this);
                }
                return _magicDao;
            }
        }
    }
}
