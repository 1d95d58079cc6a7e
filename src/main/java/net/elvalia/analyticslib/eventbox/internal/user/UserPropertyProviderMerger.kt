/*
 * Combines the properties from each provider, in list order, into one new map.
 */
package net.elvalia.analyticslib.eventbox.internal.user

internal class UserPropertyProviderMerger(
    internal val userPropertiesProviders: List<UserPropertiesProvider>
) {

    suspend fun merge(): Map<String, Any> {
        val currentProperties = mutableMapOf<String, Any>()
        userPropertiesProviders.forEach { provider ->
            val providerProperties = provider.getUserProperties()
            // Because of putAll, a later provider overwrites an earlier provider's value for the
            // same key.
            currentProperties.putAll(providerProperties)
        }
        return currentProperties
    }
}
