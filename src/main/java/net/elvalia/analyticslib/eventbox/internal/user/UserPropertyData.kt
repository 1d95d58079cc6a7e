/*
 * Wraps the property map so Gson writes it under a properties field.
 */
package net.elvalia.analyticslib.eventbox.internal.user

data class UserPropertyData(
    val properties: Map<String, Any>?
)
