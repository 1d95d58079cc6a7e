/*
 * Records analytics for the settings screen: each method sends one fixed event name to EventBox
 * when the screen is viewed or an option is tapped. Only the home-page style switch adds a
 * parameter.
 */
package com.elvalia.homepagelib.settings

import com.elvalia.homepagelib.HomePageType
import net.elvalia.analyticslib.eventbox.EventBox

object SettingsAnalytics {
    fun logViewed() {
        EventBox.logEvent("settings_viewed")
    }

    fun logClosedClicked() {
        EventBox.logEvent("settings_closed")
    }

    fun logProClicked() {
        EventBox.logEvent("settings_pro")
    }

    fun logManagePaymentClicked() {
        EventBox.logEvent("settings_manage_payment")
    }

    fun logRateClicked() {
        EventBox.logEvent("settings_rate")
    }

    fun logShareClicked() {
        EventBox.logEvent("settings_share")
    }

    fun logContactClicked() {
        EventBox.logEvent("settings_contact")
    }

    fun logTermsClicked() {
        EventBox.logEvent("settings_terms")
    }

    fun logPrivacyClicked() {
        EventBox.logEvent("settings_privacy")
    }

    /**
     * Logs the style the user left, not the one chosen, under the key switchedFrom.
     */
    fun logHomePageStyleSwitched(switchedFrom: HomePageType) {
        EventBox.logEvent("settings_homepage_style", "switchedFrom" to switchedFrom)
    }
}
