package analytics2

/** Class to define identity object to help define intended state during identify calls. */
data
/**
 * Data class equality lets IdentityStore skip notifying listeners when nothing changed.
 */
class Identity(val userId: String? = null, val deviceId: String? = null, val userProperties: Map<String, Any?> = mapOf())
