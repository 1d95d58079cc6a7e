package com.elvalia.adlib

import android.app.Activity
import app.premium.ActivityHelper

/**
 * The editors' interstitial: shown (by the premium helper's ads) only to users who see ads; remembers when it last
 * was asked to show, which the editors' own interval checks read.
 */
object AdInterstitial {

    @JvmStatic
    var lastAdTime: Long = 0L

    @JvmStatic
    fun showInterstitial(activity: Activity) {
        if (!AdManager.shouldShowAds()) return
        // The time is stamped before the show call, so it records each request whether or not an
        // ad appears.
        lastAdTime = System.currentTimeMillis()
        ActivityHelper.showInterstitialAd2(activity)
    }
}
