/*
 * Wraps one nullable type string in a value-compared data class.
 */
package com.elvalia.homepagelib.remoteconfig.model

data class RemoteConfigStoryItem(
    val type: String?
)
