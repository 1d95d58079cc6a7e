/*
 * Emits the raw serialized user-property string for each preferences snapshot, or null when none
 * is stored.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class UserDataSourceSetUserPropertiesInlinedMapClosure(
    data: Flow<Preferences>
) : Flow<String?> by data.map({ preferences -> preferences[userPropertiesKey] })
