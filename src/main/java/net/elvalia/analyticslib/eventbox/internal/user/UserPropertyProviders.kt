/*
 * Returns a new provider list with the given provider appended, leaving the receiver unchanged.
 */
package net.elvalia.analyticslib.eventbox.internal.user

internal fun List<UserPropertiesProvider>.addProvider(
    userPropertiesProvider: UserPropertiesProvider
): List<UserPropertiesProvider> {
    val currentProviders = this.toMutableList()
    currentProviders.add(userPropertiesProvider)
    return currentProviders
}
