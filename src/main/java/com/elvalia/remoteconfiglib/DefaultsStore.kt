/*
 * Collects default key-value pairs used as fallbacks when a Firebase read throws.
 */
package com.elvalia.remoteconfiglib

class DefaultsStore {
    val values = mutableMapOf<String, Any>()
    var cacheExpiration: Int? = null
        private set
    fun putDefaults(vararg values: Pair<String, Any>) {
        this.values.putAll(values)
    }
}
