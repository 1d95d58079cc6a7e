package com.elvalia.fontslib.db;

import androidx.room.RoomDatabase;

/**
 * The ids of the fonts the user downloaded from the font market. Room builds SavedFontDatabase_Impl
 * for it.
 */
public abstract class SavedFontDatabase extends RoomDatabase {

    /**
     * One DAO per database instance, made on first call.
     */
    public abstract SavedFontDao savedFontDao();
}
