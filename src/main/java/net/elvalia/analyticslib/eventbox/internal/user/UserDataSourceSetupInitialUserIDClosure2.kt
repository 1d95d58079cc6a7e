/*
 * Suspend edit callback that writes the given user id into the mutable preferences under
 * userIdKey, replacing any earlier value.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences

internal class UserDataSourceSetupInitialUserIDClosure2(
    private val userId: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[userIdKey] = userId
    }
}
