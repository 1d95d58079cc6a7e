/*
 * Writes the ID given at construction under the user ID key, replacing any value already stored
 * there.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences

internal class UserDataSourceSetupInitialUserIDClosure5x1(
    private val cachedID: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[userIdKey] = cachedID
    }
}
