/*
 * Suspends until the user-ID flow emits its first value, then returns that value as the only
 * property, under key mUserId.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import kotlinx.coroutines.flow.first

internal class DefaultUserPropertiesProvider(
    private val userDataSource: UserDataSource
) : UserPropertiesProvider {

    override suspend fun getUserProperties(): Map<String, Any> {
        val userId = userDataSource.getUserID().first()
        return mapOf("mUserId" to userId)
    }
}
