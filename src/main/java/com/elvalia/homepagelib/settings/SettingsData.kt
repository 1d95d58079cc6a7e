package com.elvalia.homepagelib.settings

import com.elvalia.homepagelib.HomePageType
import kotlinx.serialization.Serializable

/**
 * The settings screen's stored values: the home page type in use, the type the configuration
 * started with (null until the home page initializer sets it) and whether the type row shows.
 */
@Serializable
data class SettingsData(
    val homePageType: HomePageType = HomePageType.OLD,
    val defaultHomePageType: HomePageType? = null,
    val isSettingsVisible: Boolean = false
)
