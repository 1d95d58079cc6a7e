/*
 * Room-backed implementation of the sticker keyboard database, with three tables:
 * sticker_category, sticker_collection and sticker_market. createOpenHelper supplies a delegate
 * that Room calls to create, drop, open and validate the schema at version 7. An identity hash
 * stored in room_master_table lets Room spot schema changes. The DAO getters create each DAO once
 * and share it, and clearAllTables empties all three tables in one transaction. The CREATE
 * statements and the validation maps describe the same columns and have to stay identical, or
 * validation fails when the database is opened.
 */
package com.elvalia.stickerlibdata.data.db;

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

import com.elvalia.stickerlibdata.data.db.category.StickerCategoryDao;
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryDao_Impl;
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionDao;
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionDao_Impl;
import com.elvalia.stickerlibdata.data.db.market.StickerMarketDao;
import com.elvalia.stickerlibdata.data.db.market.StickerMarketDao_Impl;

public final class StickerKeyboardDatabase_Impl extends StickerKeyboardDatabase {
    /**
     * volatile lets the unlocked first read in each DAO getter see a DAO fully built by another
     * thread; the same holds for the two fields below.
     */
    public volatile StickerCategoryDao _stickerCategoryDao;

    public volatile StickerCollectionDao _stickerCollectionDao;

    public volatile StickerMarketDao _stickerMarketDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 7 is the schema version. Opening a file stored at another version starts a
        // migration, which with DBServiceLocator's destructive fallback means dropAllTables then
        // createAllTables. The two strings passed after this delegate are the current and legacy
        // identity hashes, and a stored hash matching either one is accepted.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // abGroup is the only column given a DEFAULT, and onValidateSchema expects the
                // same '' default for it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_category` (`categoryId` INTEGER NOT NULL, `collectionMetadataList` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `displayType` TEXT NOT NULL, `spanCount` INTEGER NOT NULL, `abGroup` TEXT NOT NULL DEFAULT '', `availableAppTypes` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_collection` (`collectionId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `collectionName` TEXT NOT NULL, `collectionStickers` TEXT NOT NULL, `availableAppTypes` TEXT NOT NULL, `localeNames` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`collectionId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_market` (`marketGroupId` TEXT NOT NULL, PRIMARY KEY(`marketGroupId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in the fixed row 42. RoomOpenHelper reads it back on
                // open and compares it with the hashes given to its constructor, so a schema edit
                // without matching hash strings makes the open fail.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23128936f79b03567711d3652ef807fd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `sticker_category`");
                _db.execSQL("DROP TABLE IF EXISTS `sticker_collection`");
                _db.execSQL("DROP TABLE IF EXISTS `sticker_market`");
                // After the drop, each registered Room callback is told of the destructive
                // migration. This is how DBServiceLocator's callback gets to clear preferences.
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
                // mDatabase is set and the invalidation tracker initialised before user onOpen
                // callbacks run, so those callbacks receive a fully set-up database.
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
                // Standard Room step that removes full-text-search sync triggers before migrations
                // run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // TableInfo.Column takes the name, SQL type, not-null flag, primary-key position
                // (1 for the key column, 0 otherwise), default value and a source marker. The
                // expected table built from these is compared with TableInfo.read of the live
                // table.
                final HashMap<String, TableInfo.Column> _columnsStickerCategory = new HashMap<String, TableInfo.Column>(9);
                _columnsStickerCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
                _columnsStickerCategory.put("collectionMetadataList", new TableInfo.Column("collectionMetadataList", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("categoryIndex", new TableInfo.Column("categoryIndex", "INTEGER", true, 0, null, 1));
                _columnsStickerCategory.put("displayType", new TableInfo.Column("displayType", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("spanCount", new TableInfo.Column("spanCount", "INTEGER", true, 0, null, 1));
                _columnsStickerCategory.put("abGroup", new TableInfo.Column("abGroup", "TEXT", true, 0, "''", 1));
                _columnsStickerCategory.put("availableAppTypes", new TableInfo.Column("availableAppTypes", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStickerCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStickerCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStickerCategory = new TableInfo("sticker_category", _columnsStickerCategory, _foreignKeysStickerCategory, _indicesStickerCategory);
                final TableInfo _existingStickerCategory = TableInfo.read(_db, "sticker_category");
                // Validation stops at the first mismatching table and returns false with an
                // Expected/Found dump, which Room turns into an exception on open.
                if (!_infoStickerCategory.equals(_existingStickerCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "sticker_category(com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity).\n"
                            + " Expected:\n" + _infoStickerCategory + "\n"
                            + " Found:\n" + _existingStickerCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsStickerCollection = new HashMap<String, TableInfo.Column>(7);
                _columnsStickerCollection.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 1, null, 1));
                _columnsStickerCollection.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
                _columnsStickerCollection.put("collectionName", new TableInfo.Column("collectionName", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("collectionStickers", new TableInfo.Column("collectionStickers", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("availableAppTypes", new TableInfo.Column("availableAppTypes", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("localeNames", new TableInfo.Column("localeNames", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStickerCollection = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStickerCollection = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStickerCollection = new TableInfo("sticker_collection", _columnsStickerCollection, _foreignKeysStickerCollection, _indicesStickerCollection);
                final TableInfo _existingStickerCollection = TableInfo.read(_db, "sticker_collection");
                if (!_infoStickerCollection.equals(_existingStickerCollection)) {
                    return new RoomOpenHelper.ValidationResult(false, "sticker_collection(com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity).\n"
                            + " Expected:\n" + _infoStickerCollection + "\n"
                            + " Found:\n" + _existingStickerCollection);
                }
                // sticker_market has a single text primary key and no other columns.
                final HashMap<String, TableInfo.Column> _columnsStickerMarket = new HashMap<String, TableInfo.Column>(1);
                _columnsStickerMarket.put("marketGroupId", new TableInfo.Column("marketGroupId", "TEXT", true, 1, null, 1));
                final TableInfo _infoStickerMarket = new TableInfo("sticker_market", _columnsStickerMarket, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingStickerMarket = TableInfo.read(_db, "sticker_market");
                if (!_infoStickerMarket.equals(_existingStickerMarket)) {
                    return new RoomOpenHelper.ValidationResult(false, "sticker_market(com.elvalia.stickerlibdata.data.db.market.StickerMarketDao).\n"
                            + " Expected:\n" + _infoStickerMarket + "\n"
                            + " Found:\n" + _existingStickerMarket);
                }
                // Reached only when all tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "23128936f79b03567711d3652ef807fd", "a2f1df75714869acbab7fd3a3dad8f49");
        // The helper is built with the configured file name and the callback above, so creating,
        // upgrading and opening that file all go through the delegate.
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_config);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Names the three tables whose changes Room watches so that observed queries can re-run.
        // There are no FTS shadow tables or views, hence the two empty maps.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sticker_category","sticker_collection","sticker_market");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Running the deletes in one transaction means either all three tables are emptied or,
            // on failure, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sticker_category`");
            _db.execSQL("DELETE FROM `sticker_collection`");
            _db.execSQL("DELETE FROM `sticker_market`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so a failed delete still releases the transaction. It
            // rolls back because setTransactionSuccessful was not reached.
            super.endTransaction();
            // The checkpoint writes the write-ahead log back into the main file. VACUUM, which
            // SQLite refuses inside a transaction, then runs only when no outer transaction is
            // still open, shrinking the file after the deleted rows.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public StickerCategoryDao getStickerCategoryDao() {
        // Double-checked lazy creation: the unlocked read serves the common case, and the check
        // repeated under the lock ensures only one StickerCategoryDao_Impl is made even when
        // threads race. The two getters below work the same way.
        if (_stickerCategoryDao != null) {
            return _stickerCategoryDao;
        } else {
            synchronized(this) {
                if(_stickerCategoryDao == null) {
                    _stickerCategoryDao = new StickerCategoryDao_Impl(this);
                }
                return _stickerCategoryDao;
            }
        }
    }

    @Override
    public StickerCollectionDao getStickerCollectionDao() {
        if (_stickerCollectionDao != null) {
            return _stickerCollectionDao;
        } else {
            synchronized(this) {
                if(_stickerCollectionDao == null) {
                    _stickerCollectionDao = new StickerCollectionDao_Impl(this);
                }
                return _stickerCollectionDao;
            }
        }
    }

    @Override
    public StickerMarketDao getStickerMarketDao() {
        if (_stickerMarketDao != null) {
            return _stickerMarketDao;
        } else {
            synchronized(this) {
                if(_stickerMarketDao == null) {
                    _stickerMarketDao = new StickerMarketDao_Impl(this);
                }
                return _stickerMarketDao;
            }
        }
    }
}
