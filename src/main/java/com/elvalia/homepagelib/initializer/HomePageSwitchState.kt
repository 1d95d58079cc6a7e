/*
 * Configuration for HomePageInitializer: a chosen default type with optional switching, or test
 * groups defaulting to NEW without switching.
 */
package com.elvalia.homepagelib.initializer

import com.elvalia.homepagelib.HomePageType

sealed class HomePageSwitchState {

    data class NewHomePage(
        val defaultType: HomePageType,
        val switchable: Boolean?,
        val assetKey: String
    ) : HomePageSwitchState()

    data class NewHomePageWithTestGroups(val assetKey: String) : HomePageSwitchState()
}
