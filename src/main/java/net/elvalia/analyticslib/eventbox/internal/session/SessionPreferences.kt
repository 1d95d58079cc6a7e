/*
 * Gives access to one preferences DataStore named session_preferences and holds its keys for the
 * session count and the migration-done flag.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

internal object SessionPreferences {
    /**
     * The preferencesDataStore delegate creates the store on first access and returns that same
     * instance on every later read for this name.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "session_preferences")

    val sessionCountKey = longPreferencesKey("sessionCount")
    val migratedKey = booleanPreferencesKey("isSessionCountMigrated")

    fun getSessionDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }
}
