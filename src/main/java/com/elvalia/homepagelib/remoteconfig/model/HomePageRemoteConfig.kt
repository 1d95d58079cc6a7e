/*
 * Parsed home page remote config; every section is nullable and defaults to null when absent.
 */
package com.elvalia.homepagelib.remoteconfig.model

internal data class HomePageRemoteConfig(
    val stories: List<RemoteConfigStoryItem>? = null,
    val mainButtons: RemoteConfigMainButtonsContainer? = null,
    val bottomButtons: RemoteConfigBottomButtonsContainer? = null,
    val mode: String? = null
)
