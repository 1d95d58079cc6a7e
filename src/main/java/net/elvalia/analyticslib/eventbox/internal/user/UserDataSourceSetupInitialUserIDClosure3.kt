/*
 * Sets the migration flag key to true in the mutable preferences passed to invoke.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences

internal class UserDataSourceSetupInitialUserIDClosure3 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[isUserIdMigratedKey] = true
    }
}
