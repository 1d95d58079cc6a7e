package net.elvalia.stickerkeyboardlib.data.db;

import c.s.f_2;
import c.s.j_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import net.elvalia.stickerkeyboardlib.data.db.category.StickerCategoryDao;
import net.elvalia.stickerkeyboardlib.data.db.category.StickerCategoryDao_Impl;
import net.elvalia.stickerkeyboardlib.data.db.collection.StickerCollectionDao;
import net.elvalia.stickerkeyboardlib.data.db.collection.StickerCollectionDao_Impl;

public final class StickerKeyboardDatabase_Impl extends StickerKeyboardDatabase {
    /**
     * Volatile, so the unsynchronized fast path in getStickerCategoryDao sees a fully built DAO.
     */
    public volatile StickerCategoryDao _stickerCategoryDao;

    public volatile StickerCollectionDao _stickerCollectionDao;

    @Override
    public c.t.a.c_2 createOpenHelper(c.s.a configuration) {
        // 6 is the schema version; together with the two hashes below it decides whether a stored
        // database needs migration.
        final c.s.j_2 _openCallback = new c.s.j_2(configuration, new c.s.j_2.a(6) {
            @Override
            public void createAllTables(c.t.a.b_2 _db) {
                _db.b("CREATE TABLE IF NOT EXISTS `sticker_category` (`categoryId` INTEGER NOT NULL, `collectionMetadataList` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `displayType` TEXT NOT NULL, `spanCount` INTEGER NOT NULL, `abGroup` TEXT NOT NULL DEFAULT '', `availableAppTypes` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                _db.b("CREATE TABLE IF NOT EXISTS `sticker_collection` (`collectionId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `collectionName` TEXT NOT NULL, `collectionStickers` TEXT NOT NULL, `availableAppTypes` TEXT NOT NULL, `localeNames` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, PRIMARY KEY(`collectionId`))");
                _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here must match the one passed to the open helper, or
                // opening the database fails the identity check.
                _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23128936f79b03567711d3652ef807fd')");
            }

            // Dropping the tables counts as a destructive migration, so every registered callback
            // is notified, including the one that clears preferences.
            @Override
            public void dropAllTables(c.t.a.b_2 _db) {
                _db.b("DROP TABLE IF EXISTS `sticker_category`");
                _db.b("DROP TABLE IF EXISTS `sticker_collection`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(c.t.a.b_2 _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(c.t.a.b_2 _db) {
                // The database handle is stored before the invalidation tracker starts, because
                // the tracker reads from it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(c.t.a.b_2 _db) {
                c.s.r.c_2.a(_db);
            }

            // Compares the expected columns with the stored tables one table at a time and reports
            // the first mismatch with both definitions.
            @Override
            public j_2.b_2 onValidateSchema(c.t.a.b_2 _db) {
                final HashMap<String, c.s.r.g_2.a> _columnsStickerCategory = new HashMap<String, c.s.r.g_2.a>(9);
                _columnsStickerCategory.put("categoryId", new c.s.r.g_2.a("categoryId", "INTEGER", true, 1, null, 1));
                _columnsStickerCategory.put("collectionMetadataList", new c.s.r.g_2.a("collectionMetadataList", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("categoryName", new c.s.r.g_2.a("categoryName", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("iconUrl", new c.s.r.g_2.a("iconUrl", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("categoryIndex", new c.s.r.g_2.a("categoryIndex", "INTEGER", true, 0, null, 1));
                _columnsStickerCategory.put("displayType", new c.s.r.g_2.a("displayType", "TEXT", true, 0, null, 1));
                _columnsStickerCategory.put("spanCount", new c.s.r.g_2.a("spanCount", "INTEGER", true, 0, null, 1));
                // abGroup is the only column with a default (empty text), which matches its
                // DEFAULT '' in the create statement; the two must agree or validation fails.
                _columnsStickerCategory.put("abGroup", new c.s.r.g_2.a("abGroup", "TEXT", true, 0, "''", 1));
                _columnsStickerCategory.put("availableAppTypes", new c.s.r.g_2.a("availableAppTypes", "TEXT", true, 0, null, 1));
                final HashSet<c.s.r.g_2.b_2> _foreignKeysStickerCategory = new HashSet<c.s.r.g_2.b_2>(0);
                final HashSet<c.s.r.g_2.d_2> _indicesStickerCategory = new HashSet<c.s.r.g_2.d_2>(0);
                final c.s.r.g_2 _infoStickerCategory = new c.s.r.g_2("sticker_category", _columnsStickerCategory, _foreignKeysStickerCategory, _indicesStickerCategory);
                // Reads the live table layout from the database so it can be compared with the
                // expected one.
                final c.s.r.g_2 _existingStickerCategory = c.s.r.g_2.a(_db, "sticker_category");
                if (!_infoStickerCategory.equals(_existingStickerCategory)) {
                    return new j_2.b_2(false, "sticker_category(net.elvalia.stickerkeyboardlib.data.db.category.StickerCategoryEntity).\n"
                            + " Expected:\n" + _infoStickerCategory + "\n"
                            + " Found:\n" + _existingStickerCategory);
                }
                final HashMap<String, c.s.r.g_2.a> _columnsStickerCollection = new HashMap<String, c.s.r.g_2.a>(7);
                _columnsStickerCollection.put("collectionId", new c.s.r.g_2.a("collectionId", "INTEGER", true, 1, null, 1));
                _columnsStickerCollection.put("isPremium", new c.s.r.g_2.a("isPremium", "INTEGER", true, 0, null, 1));
                _columnsStickerCollection.put("collectionName", new c.s.r.g_2.a("collectionName", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("collectionStickers", new c.s.r.g_2.a("collectionStickers", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("availableAppTypes", new c.s.r.g_2.a("availableAppTypes", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("localeNames", new c.s.r.g_2.a("localeNames", "TEXT", true, 0, null, 1));
                _columnsStickerCollection.put("isDownloaded", new c.s.r.g_2.a("isDownloaded", "INTEGER", true, 0, null, 1));
                final HashSet<c.s.r.g_2.b_2> _foreignKeysStickerCollection = new HashSet<c.s.r.g_2.b_2>(0);
                final HashSet<c.s.r.g_2.d_2> _indicesStickerCollection = new HashSet<c.s.r.g_2.d_2>(0);
                final c.s.r.g_2 _infoStickerCollection = new c.s.r.g_2("sticker_collection", _columnsStickerCollection, _foreignKeysStickerCollection, _indicesStickerCollection);
                final c.s.r.g_2 _existingStickerCollection = c.s.r.g_2.a(_db, "sticker_collection");
                if (!_infoStickerCollection.equals(_existingStickerCollection)) {
                    return new j_2.b_2(false, "sticker_collection(net.elvalia.stickerkeyboardlib.data.db.collection.StickerCollectionEntity).\n"
                            + " Expected:\n" + _infoStickerCollection + "\n"
                            + " Found:\n" + _existingStickerCollection);
                }
                // Reached only when both tables match exactly.
                return new j_2.b_2(true, null);
            }

            @Override
            public void onPostMigrate(c.t.a.b_2 _db) {
            }
        }, "23128936f79b03567711d3652ef807fd", "a2f1df75714869acbab7fd3a3dad8f49");
        final c.t.a.c_2.b_2.a _builder = c.t.a.c_2.b_2.a(configuration.b);
        _builder.a(configuration.c);
        _builder.a(_openCallback);
        final c.t.a.c_2.b_2 _config = _builder.a();
        final c.t.a.c_2 _helper = configuration.a.a(_config);
        return _helper;
    }

    @Override
    public f_2 createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f_2(this, _shadowTablesMap, _viewTables, "sticker_category","sticker_collection");
    }

    @Override
    public void clearAllTables() {
        // Clearing runs blocking I/O, so calling this on the main thread throws.
        super.assertNotMainThread();
        final c.t.a.b_2 _db = super.getOpenHelper().a();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or neither
            // is.
            super.beginTransaction();
            _db.b("DELETE FROM `sticker_category`");
            _db.b("DELETE FROM `sticker_collection`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally even if a delete failed. The checkpoint writes pending WAL pages
            // back to the main file before VACUUM.
            _db.d("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
            if (!_db.t()) {
                _db.b("VACUUM");
            }
        }
    }

    @Override
    public StickerCategoryDao getStickerCategoryDao() {
        // Double-checked creation: the unlocked read handles the common case, and the second check
        // under the lock stops two threads from each building a DAO.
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
        // Same double-checked lazy creation as the category DAO; relies on the volatile field.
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
}
