// Stand-in for the Amplitude SDK's Identify (not served by Maven Central): the $set and $unset operations it is given.
package com.amplitude.core.events

class Identify {

    val properties = mutableMapOf<String, MutableMap<String, Any?>>()

    fun set(property: String, value: Any): Identify {
        properties.getOrPut("\$set") { mutableMapOf() }[property] = value
        return this
    }

    fun unset(property: String): Identify {
        properties.getOrPut("\$unset") { mutableMapOf() }[property] = "-"
        return this
    }
}
