/*
 * Callback interface whose database-opened hook does nothing unless overridden.
 */
package database

import androidx.sqlite.db.SupportSQLiteDatabase

interface DatabaseListener {
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {}
}
