/*
 * Stores a freshly generated user ID under the user ID key of the given preferences.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences

internal class UserDataSourceSetupInitialUserIDClosure4(
    private val userDataSource: UserDataSource
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Each call generates a new ID, so repeated calls replace the earlier one.
        preferences[userIdKey] = userDataSource.userIDGenerator.generateUserId()
    }
}
