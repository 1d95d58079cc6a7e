/*
 * Records the time, user ID and push token last sent, in a preferences DataStore. Each getter maps
 * the store's data flow to one value, and updateSentPreferences writes all three keys together.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class PushTokenPreferences(context: Context) {

    private val dataStore = context.createPushTokenDataStore()

    fun getLatestTimeSent(): Flow<Long> {
        // Emits 0 until a send has been recorded, and again after each later edit.
        return dataStore.data.map { preferences ->
            preferences[latestTimeSentKey()] ?: 0L
        }
    }

    fun getLatestTokenSent(): Flow<String> {
        // Emits an empty string while no token has been stored.
        return dataStore.data.map { preferences ->
            preferences[latestTokenSentKey()] ?: ""
        }
    }

    fun getLatestUserIDSent(): Flow<String> {
        return dataStore.data.map { preferences ->
            preferences[latestUserIDSentKey()] ?: ""
        }
    }

    suspend fun updateSentPreferences(userID: String, pushToken: String) {
        // The three keys are set in one edit, so readers see them change together.
        dataStore.edit { preferences ->
            preferences[latestTimeSentKey()] = System.currentTimeMillis()
            preferences[latestUserIDSentKey()] = userID
            preferences[latestTokenSentKey()] = pushToken
        }
    }
}
