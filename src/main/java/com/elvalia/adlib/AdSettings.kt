package com.elvalia.adlib

import android.app.Activity
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import com.elvalia.adlib.model.AdBannerMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The splash's and the banners' view of the ad controller (AdLib): the app open ad's load states, its preload
 * (which starts the ad formats) and show, and the banner mode.
 */
object AdSettings {

    /**
     * This is a getter, so each read asks the current controller. Before AdLib.init it is a
     * one-item flow of Off.
     */
    val adStateFlow: Flow<AdAppOpenState>
        get() = AdLib.getAdController()?.getAppOpenEvents() ?: flowOf(AdAppOpenState.Off)

    fun preloadAppOpenAd() {
        AdLib.getAdController()?.initMobileAds()
    }

    fun showAppOpenAd(activity: Activity) {
        AdLib.getAdController()?.showAppOpenAd(activity)
    }

    /**
     * Banners stay off while no controller exists.
     */
    fun getAdBannerMode(): AdBannerMode = AdLib.getAdController()?.getBannerMode() ?: AdBannerMode.OFF
}
