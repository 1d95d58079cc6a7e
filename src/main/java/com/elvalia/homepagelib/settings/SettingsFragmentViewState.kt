/*
 * An immutable snapshot of the settings screen, built by SettingsViewModel; its getters turn
 * stored settings and pro status into Android visibility flags.
 */
package com.elvalia.homepagelib.settings

import android.view.View
import com.elvalia.homepagelib.HomePageType

data class SettingsFragmentViewState(
    val settingsData: SettingsData,
    val versionCode: Int,
    val isUserPro: Boolean
) {

    val settingsDataVisibility: Int
        get() = if (settingsData.isSettingsVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val isNewHomePage: Boolean
        get() = settingsData.homePageType == HomePageType.NEW

    val proVisibility: Int
        get() = if (isUserPro) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Always the opposite of proVisibility, so exactly one of the pro and free views shows.
     */
    val freeVisibility: Int
        get() = if (isUserPro) {
            View.GONE
        } else {
            View.VISIBLE
        }
}
