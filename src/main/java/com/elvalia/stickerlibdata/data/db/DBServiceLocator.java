/*
 * Holds the process-wide Room database for the sticker keyboard, creating it lazily on the first
 * request and returning the same instance afterwards. The build uses the application context and
 * drop-and-recreate migration. A callback wipes the keyboard's stored preferences whenever that
 * drop happens, so preferences and tables restart together.
 */
package com.elvalia.stickerlibdata.data.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;


import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences;

public final class DBServiceLocator {

    public static final String DB_NAME = "stickerkeyboardnet.elvalia.stickerkeyboardlib.db";

    public static StickerKeyboardDatabase stickerKeyboardDatabase;

    public static final DBServiceLocator INSTANCE = new DBServiceLocator();

    public final StickerKeyboardDatabase getDatabase(final Context context) {


        if (stickerKeyboardDatabase == null) {
            // Passing the application context keeps the long-lived database from holding on to an
            // Activity or Service.
            RoomDatabase.Builder<StickerKeyboardDatabase> builder =
                    Room.databaseBuilder(context.getApplicationContext(), StickerKeyboardDatabase.class, DB_NAME);
            // When the stored schema version has no migration path, Room deletes all tables and
            // recreates them instead of failing to open.
            builder.fallbackToDestructiveMigration();

            builder.addCallback(new RoomDatabase.Callback() {
                @Override
                public void onDestructiveMigration(SupportSQLiteDatabase db) {
                    // Room invokes this after StickerKeyboardDatabase_Impl.dropAllTables has
                    // dropped all three tables. Clearing the preferences here makes them restart
                    // empty along with the tables.
                    super.onDestructiveMigration(db);

                    Context applicationContext = context.getApplicationContext();
                    new StickerKeyboardPreferences(applicationContext).clearAllData();
                }
            });

            stickerKeyboardDatabase = builder.build();

            if (stickerKeyboardDatabase != null) {
                return stickerKeyboardDatabase;
            } else {
                                throw new NullPointerException();
            }
        } else {
            // Later calls return the instance built first; the context passed on those calls is
            // not used.
            StickerKeyboardDatabase db = stickerKeyboardDatabase;
            if (db != null) {
                return db;
            } else {
                                throw new NullPointerException();
            }
        }
    }

    private DBServiceLocator() {
    }
}
