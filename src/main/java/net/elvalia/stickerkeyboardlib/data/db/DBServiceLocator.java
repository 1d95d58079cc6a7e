package net.elvalia.stickerkeyboardlib.data.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import c.t.a.b_2;

import h.m.c.h_2;

import net.elvalia.stickerkeyboardlib.data.preferences.StickerKeyboardPreferences;

public final class DBServiceLocator {

    /**
     * Changing this name opens a new, empty database file and leaves the old one on disk.
     */
    public static final String DB_NAME = "stickerkeyboardnet.elvalia.stickerkeyboardlib.db";

    /**
     * Lazily set on the first getDatabase call and kept for the life of the process; the
     * check-then-set is not synchronized.
     */
    public static StickerKeyboardDatabase stickerKeyboardDatabase;

    public static final DBServiceLocator INSTANCE = new DBServiceLocator();

    public final StickerKeyboardDatabase getDatabase(final Context context) {

        // Rejects a null context before anything is built.
        h_2.b(context, "context");

        if (stickerKeyboardDatabase == null) {
            RoomDatabase.a builder =
                    c.s.h_2.a(context.getApplicationContext(), StickerKeyboardDatabase.class, DB_NAME);
            // Sets up the builder before it is built; the callback added below relies on the
            // database being rebuilt from scratch at some point.
            builder.b();

            // When the tables are dropped and rebuilt, stored preferences are cleared too, so they
            // never point at rows that no longer exist.
            builder.a(new RoomDatabase.b_2() {
                @Override
                public void onDestructiveMigration(b_2 db) {
                    h_2.b(db, "db");
                    super.onDestructiveMigration(db);

                    Context applicationContext = context.getApplicationContext();
                    h_2.a(applicationContext, "context.applicationContext");
                    new StickerKeyboardPreferences(applicationContext).clearAllData();
                }
            });

            stickerKeyboardDatabase = (StickerKeyboardDatabase) builder.a();

            if (stickerKeyboardDatabase != null) {
                return stickerKeyboardDatabase;
            } else {
                // Reached only if the build returned null; it raises the null-check error instead
                // of returning null.
                h_2.a();
                throw null;
            }
        } else {
            StickerKeyboardDatabase db = stickerKeyboardDatabase;
            if (db != null) {
                return db;
            } else {
                h_2.a();
                throw null;
            }
        }
    }

    private DBServiceLocator() {
    }
}
