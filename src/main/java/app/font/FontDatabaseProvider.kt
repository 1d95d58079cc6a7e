/*
 * Builds the Room SavedFontDatabase on first use and keeps it in companion state shared by every
 * instance; destructive migration recreates it, losing data, when no migration path exists.
 */
package app.font

import android.content.Context
import androidx.room.Room
import com.elvalia.fontslib.db.SavedFontDatabase

/**
 * Font database provider.
 */
class FontDatabaseProvider {

    companion object {
        private var database: SavedFontDatabase? = null

        val instance = FontDatabaseProvider()
    }

    /**
     * Returns saved font database.
     */
    fun getDatabase(context: Context): SavedFontDatabase {
        // Only the first call's context builds the database; later contexts are ignored.
        if (database == null) {
            database = Room.databaseBuilder(
                context,
                SavedFontDatabase::class.java,
                context.packageName + "_saved_font_db"
            ).fallbackToDestructiveMigration().build()
        }

        return database!!
    }
}
