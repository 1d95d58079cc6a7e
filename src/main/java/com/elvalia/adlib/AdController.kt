/*
 * Declares what the app asks of its ad formats: whether a rewarded interstitial is ready, showing
 * app open, interstitial and rewarded interstitial ads, the banner mode, and the flows of app open
 * and native ad states. AdLib holds the one implementation. When AdLib has no controller,
 * AdSettings and AdLib return fixed Off or empty values instead.
 */
package com.elvalia.adlib

import android.app.Activity
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import com.elvalia.adlib.formats.nativead.NativeAdContent
import com.elvalia.adlib.model.AdBannerMode
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import kotlinx.coroutines.flow.Flow

/**
 * The ad formats of the app: app open (load and show states), interstitial, rewarded interstitial, native and the
 * banner's mode.
 */
interface AdController {
    fun isRewardedInterstitialReady(): Boolean

    fun showAppOpenAd(activity: Activity)

    fun getBannerMode(): AdBannerMode

    /**
     * AdSettings.preloadAppOpenAd calls this.
     */
    fun initMobileAds()

    fun getAppOpenEvents(): Flow<AdAppOpenState>

    fun showInterstitialAd(activity: Activity, callback: FullScreenContentCallback?)

    fun getAppOpenStates(): Flow<AdAppOpenShowState>

    fun getNativeAd(): Flow<NativeAdContent>

    /**
     * Only the full-screen callback may be null; the reward listener is required.
     */
    fun showRewardedInterstitialAd(
        activity: Activity,
        callback: FullScreenContentCallback?,
        rewardListener: OnUserEarnedRewardListener
    )
}
