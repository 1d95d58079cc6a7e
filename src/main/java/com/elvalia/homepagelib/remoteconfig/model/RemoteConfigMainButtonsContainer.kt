package com.elvalia.homepagelib.remoteconfig.model

/**
 * Fixed named slots rather than a list; each slot may be null independently.
 */
internal data class RemoteConfigMainButtonsContainer(
    val main: RemoteConfigMainButton? = null,
    val one: RemoteConfigMainButton? = null,
    val two: RemoteConfigMainButton? = null,
    val three: RemoteConfigMainButton? = null,
    val four: RemoteConfigMainButton? = null
)
