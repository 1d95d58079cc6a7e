/*
 * Supplies Room with the saved_font schema of SavedFontDatabase and the objects that use it.
 * createOpenHelper hands Room a delegate that creates, drops, opens and checks the schema at
 * version 1. createInvalidationTracker lets queries hear about writes to saved_font,
 * clearAllTables empties the table, and savedFontDao hands out one shared DAO, built on its first
 * request.
 */
package com.elvalia.fontslib.db;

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

public final class SavedFontDatabase_Impl extends SavedFontDatabase {
    /**
     * volatile so that the unlocked read in savedFontDao sees a fully built DAO from other
     * threads.
     */
    public volatile SavedFontDao _savedFontDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // When Room opens an existing file, it compares the hash row that createAllTables writes
        // with the two strings passed after this delegate, to tell whether the schema matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // fontId is the NOT NULL primary key, which is what makes the DAO's INSERT OR
                // REPLACE keep one row per id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_font` (`fontId` TEXT NOT NULL, PRIMARY KEY(`fontId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1c0f6a3e9d4c2b8a7f6e5d4c3b2a19')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when Room rebuilds the database destructively; user callbacks hear of it
                // after the table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `saved_font`");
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
                // mDatabase and the invalidation tracker are set up before the user onOpen
                // callbacks run, so those callbacks see a database that Room already tracks.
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
                // The expected table is built here and compared with what the file holds. Any
                // difference in column, type, null rule or key returns a failure that names both,
                // and Room then refuses to open the database.
                final HashMap<String, TableInfo.Column> _columnsSavedFont = new HashMap<String, TableInfo.Column>(1);
                _columnsSavedFont.put("fontId", new TableInfo.Column("fontId", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSavedFont = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSavedFont = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSavedFont = new TableInfo("saved_font", _columnsSavedFont, _foreignKeysSavedFont, _indicesSavedFont);
                final TableInfo _existingSavedFont = TableInfo.read(_db, "saved_font");
                if (!_infoSavedFont.equals(_existingSavedFont)) {
                    return new RoomOpenHelper.ValidationResult(false, "saved_font(app.font.SavedFontId).\n"
                            + " Expected:\n" + _infoSavedFont + "\n"
                            + " Found:\n" + _existingSavedFont);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "5b1c0f6a3e9d4c2b8a7f6e5d4c3b2a19", "c4d5e6f708192a3b4c5d6e7f8091a2b3");
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
        return configuration.sqliteOpenHelperFactory.create(_config);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only saved_font is tracked, with no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_font");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread. The rows are deleted inside a transaction, so either all
        // of them go or none do.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `saved_font`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and a VACUUM give the freed space
            // back. SQLite refuses VACUUM inside a transaction, hence the inTransaction check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SavedFontDao savedFontDao() {
        // Double-checked: the lock is taken only while no DAO exists, and the check is repeated
        // inside it so two threads never build two DAOs.
        if (_savedFontDao != null) {
            return _savedFontDao;
        } else {
            synchronized(this) {
                if(_savedFontDao == null) {
                    _savedFontDao = new SavedFontDao_Impl(this);
                }
                return _savedFontDao;
            }
        }
    }
}
