/*
 * Emits the stored migration flag for each preferences snapshot; null means the flag was never
 * written, which differs from false.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class UserDataSourceIsUserIDMigratedInlinedMapClosure(
    data: Flow<Preferences>
) : Flow<Boolean?> by data.map({ preferences -> preferences[isUserIdMigratedKey] })
