/*
 * Keeps a count of app sessions in a preferences DataStore and increments it once each time this
 * class is created. The constructor launches a coroutine in the given scope that runs the one-time
 * migration and then the increment. When both are done, migrationState is set to true.
 * getSessionCount reads the stored count as a Flow, so callers that wait for migrationState first
 * see the count with this session already added.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBoxObserver

internal class SessionDataSource(
    context: Context,
    scope: CoroutineScope,
    analyticsObserver: EventBoxObserver?,
) {
    private val dataStore = SessionPreferences.getSessionDataStore(context)

    private val mutableMigrationState = MutableStateFlow(value = false)
    /**
     * Read-only view of the state. It starts false and turns true once, after the init coroutine
     * has finished.
     */
    val migrationState = mutableMigrationState as Flow<Boolean>

    init {
        // The migration runs before the increment so that it reads the count as stored by the
        // previous session.
        scope.launch {
            migrateSessionCount()
            incrementSessionCount()
            mutableMigrationState.emit(true)
        }
    }

    fun getSessionCount(): Flow<Long> {
        // A missing key reads as 1, so a session that has not been counted yet still reports one.
        return dataStore.data.map { preferences ->
            preferences[SessionPreferences.sessionCountKey] ?: 1
        }
    }

    private suspend fun incrementSessionCount() {
        dataStore.edit { preferences ->
            val currentCount = preferences[SessionPreferences.sessionCountKey]
            // The first session stores 1. After that, for example, a stored 4 becomes 5.
            if (currentCount == null) {
                preferences[SessionPreferences.sessionCountKey] = 1
            } else {
                preferences[SessionPreferences.sessionCountKey] = currentCount + 1
            }
        }
    }

    // Runs once: rewrites the stored session count and marks the migration as done.
    private suspend fun migrateSessionCount() {
        val isMigrated = dataStore.data.first()[SessionPreferences.migratedKey] ?: false

        if (isMigrated) {
            return
        }

        // If the flow ends without a value, the flag is not set and the migration is tried again
        // next time.
        val sessionCount = getSessionCount().firstOrNull() ?: return

        // Because a missing key reads as 1, a count of 1 or less is not written back.
        if (sessionCount > 1) {
            dataStore.edit { preferences ->
                preferences[SessionPreferences.sessionCountKey] = sessionCount
            }
        }

        dataStore.edit { preferences ->
            preferences[SessionPreferences.migratedKey] = true
        }
    }
}
