package com.elvalia.homepagelib.settings

import com.elvalia.homepagelib.HomePageType
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Sends settings screen events with fixed names; renaming one splits its history in analytics.
 */
object SettingsAnalytics {
    fun logViewed() {
        EventBox.sendEvent("settings_viewed")
    }

    fun logClosedClicked() {
        EventBox.sendEvent("settings_closed")
    }

    fun logProClicked() {
        EventBox.sendEvent("settings_pro")
    }

    fun logManagePaymentClicked() {
        EventBox.sendEvent("settings_manage_payment")
    }

    fun logRateClicked() {
        EventBox.sendEvent("settings_rate")
    }

    fun logShareClicked() {
        EventBox.sendEvent("settings_share")
    }

    fun logContactClicked() {
        EventBox.sendEvent("settings_contact")
    }

    fun logTermsClicked() {
        EventBox.sendEvent("settings_terms")
    }

    fun logPrivacyClicked() {
        EventBox.sendEvent("settings_privacy")
    }

    /**
     * Pass the type held before the toggle, not the new one.
     */
    fun logHomePageStyleSwitched(switchedFrom: HomePageType) {
        EventBox.sendEvent("settings_homepage_style", "switchedFrom" to switchedFrom)
    }
}
