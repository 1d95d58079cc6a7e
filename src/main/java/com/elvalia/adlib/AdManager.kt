/*
 * Gates, spaces and shows the app's full-screen ads. Premium checks and the AdPreferences switch
 * decide whether ads run at all. The volatile flags and lastAdShowTime are shared state that other
 * code reads and writes to skip or space out full-screen ads. Rewarded ads go through
 * ActivityHelper: a ready ad is shown at once, otherwise one is loaded first, and after each show
 * the next is preloaded so isAdReady tracks whether one is waiting.
 */
package com.elvalia.adlib

import android.app.Activity
import android.content.Context
import app.premium.ActivityHelper
import config.AppVersionProvider
import net.elvalia.analyticslib.eventbox.EventBox
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.elvalia.adlib.formats.nativead.NativeAdContent
import kotlinx.coroutines.flow.Flow
import com.telriro.ads.j_2
import com.telriro.ads.r_2
import com.telriro.ads.t_2

object AdManager {

    // Set once a rewarded ad has been loaded and can be shown right away.
    private var isAdReady = false

    /**
     * Returns one key-value pair for analytics, reading inter_period from AdPreferences on every
     * call.
     */
    fun getAnalyticsParams(appContext: Context) = arrayOf(
        "inter_period" to AdPreferences.getInterPeriod(appContext.applicationContext)
    )

    /**
     * The native ad for dialogs: the ad library's preloaded native ad (empty for a premium user or until an ad
     * loads).
     */
    fun nativeAdFlow(): Flow<NativeAdContent> = AdLib.nativeAdContent()

    /**
     * Only the premium helper's state is checked here; isAdFree adds the app's own premium check.
     */
    fun shouldShowAds(): Boolean {
        return !ActivityHelper.isPremium()
    }

    /**
     * Set when a system dialog (a permission prompt) paused an Activity that then resumed without stopping: the
     * next app open or interstitial ad is skipped.
     */
    @Volatile
    var systemDialogAppeared = false

    /** Cleared when the app comes back to the foreground or from an ad's screen: the next interstitial is skipped. */
    @Volatile
    var canShowInterstitial = true

    /** When a full-screen ad last showed; the next waits the ad interval (inter_period seconds). */
    @Volatile
    var lastAdShowTime = 0L
        private set

    /**
     * The setter of lastAdShowTime is private, so other code records a show only through this
     * method.
     */
    fun saveLastAdShowTime(time: Long) {
        lastAdShowTime = time
    }

    fun getAdIntervalSeconds(context: Context): Long = AdPreferences.getInterPeriod(context.applicationContext)

    /** A premium user (of the premium helper or of the app's own PRO) sees no ads. */
    fun isAdFree(context: Context): Boolean =
        !shouldShowAds() || AppVersionProvider.isPremium(context.applicationContext)

    /**
     * Either the preferences switch being off or the user being ad free is enough to block ads.
     */
    fun isAdsBlocked(context: Context): Boolean = !AdPreferences.enabled || isAdFree(context)

    fun logAppOpenShow(adUnitId: String, screenName: String) {
        EventBox.logEvent("app_open_show", "ad_unit" to adUnitId, "screen" to screenName)
    }

    /**
     * Adapts the lambda-based rewarded flow to a FullScreenContentCallback. A load failure and a
     * show failure both arrive as onAdFailedToShowFullScreenContent with error code 0, told apart
     * only by the message.
     */
    fun showRewardedInterAd(
        activity: Activity,
        callback: FullScreenContentCallback?,
        rewardListener: (Int) -> Unit
    ) {
        loadAndShowRewardedAd(
            activity,
            onLoaded = {},
            onLoadFailed = { callback?.onAdFailedToShowFullScreenContent(AdError(0, "Failed to load ad","")) },
            onAdShowed = { isAdDisplayed ->
                if (isAdDisplayed) {
                    // Shown and dismissed are reported back to back in the same call, once the ad
                    // has been displayed.
                    callback?.onAdShowedFullScreenContent()
                    callback?.onAdDismissedFullScreenContent()
                } else {
                    callback?.onAdFailedToShowFullScreenContent(AdError(0, "Failed to show ad",""))
                }
            },
            onRewardEarned = rewardListener
        )
    }

    fun loadAndShowRewardedAd(
        activity: Activity,
        onLoaded: () -> Unit,
        onLoadFailed: () -> Unit,
        onAdShowed: (Boolean) -> Unit,
        onRewardEarned: (Int) -> Unit
    ) {
        // Runs after every show attempt, whether displayed or not. It clears isAdReady and starts
        // preloading the next ad. That preload ignores a load failure, and its success calls the
        // caller's onLoaded rather than showing anything.
        val showRewardedAdCallback: (Boolean) -> Unit = { isAdDisplayed ->
            onAdShowed(isAdDisplayed)
            isAdReady = false
            loadRewardedAd(activity, onLoaded, onLoadFailed = {})
        }
        if (isAdReady) {
            showRewardedAd(
                activity,
                onAdShowed = showRewardedAdCallback,
                onRewardEarned = onRewardEarned
            )
        } else {
            // No ad is waiting, so the ad is shown as soon as the load succeeds. On failure only
            // onLoadFailed runs and nothing is shown.
            loadRewardedAd(
                activity,
                onLoaded = { showRewardedAd(activity, showRewardedAdCallback, onRewardEarned) },
                onLoadFailed
            )
        }
    }

    fun loadRewardedAd(activity: Activity, onLoaded: () -> Unit, onLoadFailed: () -> Unit) {
        // isAdReady is updated before the caller's callback runs, so that callback already sees
        // the new state.
        ActivityHelper.loadRewardedAd(
            activity,
            onAdLoaded = {
                isAdReady = true
                onLoaded()
            },
            onAdLoadFailed = {
                isAdReady = false
                onLoadFailed()
            }
        )
    }

    private fun showRewardedAd(
        activity: Activity,
        onAdShowed: (Boolean) -> Unit,
        onRewardEarned: (Int) -> Unit
    ) {
        // New callback objects are made for each show, bound to this call's lambdas.
        val showCallback = AdShowCallback(onAdShowed)
        val rewardCallback = RewardEarnedCallback(onRewardEarned)
        ActivityHelper.showRewardedAd2(
            activity,
            rewardCallback,
            showCallback
        )
    }

    class RewardEarnedCallback(
        private val onRewardEarned: (Int) -> Unit
    ) : t_2 {
        override fun a(rewardItem: Int) {
            onRewardEarned(rewardItem)
        }
    }

    class AdShowCallback(
        private val onAdShowed: (Boolean) -> Unit
    ) : r_2() {
        /**
         * Reports true to the lambda before the superclass handling runs.
         */
        override fun b() {
            onAdShowed(true)
            super.b()
        }

        /**
         * Reports false to the lambda before passing the error on to the superclass.
         */
        override fun c(adError: j_2) {
            onAdShowed(false)
            super.c(adError)
        }

        override fun e() {
            super.e()
        }
    }
}
