/*
 * Turns each stored preferences snapshot into UserPropertyData by deserializing the string under
 * userPropertiesKey.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Delegates Flow to the mapped flow, so each collection collects the store's flow afresh and maps
 * every snapshot.
 */
internal class UserDataSourceGetUserPropertiesInlinedMapClosure(
    data: Flow<Preferences>
) : Flow<UserPropertyData> by data.map({ preferences ->
    // Nothing stored yet gives data with null properties.
    UserPropertyDataSerializer.deserialize(preferences[userPropertiesKey])
})
