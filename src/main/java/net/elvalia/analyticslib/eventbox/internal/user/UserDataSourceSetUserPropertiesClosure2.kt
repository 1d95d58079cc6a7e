package net.elvalia.analyticslib.eventbox.internal.user

import androidx.datastore.preferences.core.MutablePreferences

internal class UserDataSourceSetUserPropertiesClosure2(
    private val currentProperties: MutableMap<String, Any>,
    private val properties: Map<String, Any?>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // New values overwrite stored ones of the same name; a null value is kept, so the tools can unset it.
        @Suppress("UNCHECKED_CAST")
        val merged = (currentProperties + properties) as Map<String, Any>
        // The whole merged map replaces the stored string. For example, {a=1, b=2} plus {b=null,
        // c=3} gives {a=1, b=null, c=3}.
        preferences[userPropertiesKey] = UserPropertyDataSerializer.serialize(UserPropertyData(merged))
    }
}
