/*
 * Sets up the app's ad formats and decides when each may be shown. The constructor fills one
 * shared AdConfig from the given modes, checks that enabled app open and rewarded formats have ad
 * unit resources, and registers a lifecycle listener that shows an app open ad when the app
 * returns to the foreground. The managers for each format are built lazily on first use.
 * initMobileAds starts the SDK and the ad loads, then lets remote config overwrite the modes.
 * Foreground and interstitial showing read and clear flags on AdManager that the lifecycle
 * listener sets, and both enforce a minimum interval since the last ad.
 */
package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import app.premium.ActivityHelper
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.elvalia.adlib.formats.appopen.AdAppOpen
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import com.elvalia.adlib.formats.nativead.NativeAdContent
import com.elvalia.adlib.formats.nativead.NativeAdPreLoader
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import interstitial.InterstitialAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import rewarded.RewardedAdManager
import kotlin.math.max

class AdControllerImpl(
    private val application: Application,
    appOpenMode: AdAppOpenMode,
    interstitialMode: AdInterstitialMode,
    rewardedInterOpenMode: AdRewardedInterstitialMode,
    nativeMode: AdNativeMode,
    bannerMode: AdBannerMode,
    adBlockActivities: ArrayList<Class<out Activity>>
) : AdController {

    /**
     * SupervisorJob keeps one failing load launch from cancelling its siblings. The same scope is
     * also handed to AdAppOpen.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * This single instance is passed to every manager below, and initMobileAds later overwrites
     * its fields with remote values.
     */
    private val adConfig = AdConfig().apply {
        adInterstitialMode = interstitialMode.value
        adRewardedInterstitialMode = rewardedInterOpenMode.value
        adAppOpenMode = appOpenMode.value
        adNativeMode = nativeMode.value
        adBannerMode = bannerMode.value
    }

    /**
     * Each lazy manager is created on its first get call, so a format that is never used is never
     * constructed.
     */
    private val interstitialAdManager = lazy {
        InterstitialAdManager(
            application = application,
            adConfig = adConfig,
            adBlockActivities = adBlockActivities,
        )
    }

    private val appOpenAd = lazy {
        AdAppOpen(
            appContext = application,
            adConfig = adConfig,
            adScope = scope,
            adBlockActivities = adBlockActivities
        )
    }

    private val rewardedAdManager = lazy {
        RewardedAdManager(
            application = application,
            adConfig = adConfig,
        )
    }

    private val nativeAdPreLoader = lazy {
        NativeAdPreLoader(
            appContext = application,
            adConfig = adConfig,
        )
    }

    init {
        // Construction fails fast with IllegalStateException if app open or rewarded is enabled
        // but its ad unit string is blank. No other format is checked here.
        if (adConfig.adAppOpenMode != AdAppOpenMode.OFF.value) {
            val appOpenId = application.getString(R.string.bidding_app_open)
            if (appOpenId.isBlank()) {
                throw IllegalStateException("bidding_app_open string resource can not be empty")
            }
        }

        if (adConfig.adRewardedInterstitialMode != AdRewardedInterstitialMode.OFF.value) {
            val rewardedId = application.getString(R.string.bidding_rewarded)

            if (rewardedId.isBlank()) {
                throw IllegalStateException("bidding_rewarded string resource can not be empty")
            }
        }

        // if the app is recently foregrounded then show the app open ad
        // register activity lifecycle callbacks
        AdlibProcessAndActivityLifecycle(
            application = application,
            appRecentlyForegrounded = {

                if (AdManager.systemDialogAppeared) {
                    // Resetting the flag means the dialog suppresses only this one foreground
                    // return, not later ones.
                    AdManager.systemDialogAppeared = false
                    println("AdManager - AdController systemDialogAppeared")
                    return@AdlibProcessAndActivityLifecycle
                }

                if (AdManager.isAdFree(application)) return@AdlibProcessAndActivityLifecycle

                // Back from a screen of another app the user was sent to (camera, gallery): no app open ad.
                if (ActivityHelper.isExternalActivityLaunched) {
                    // The flag is cleared so that only the return from that external screen is
                    // skipped.
                    ActivityHelper.isExternalActivityLaunched = false
                    return@AdlibProcessAndActivityLifecycle
                }

                if (isAdFrequencyAllowed().not()) {
                    println("AdManager - AdController too frequent ad")
                    return@AdlibProcessAndActivityLifecycle
                }

                getAppOpenAd().showAd(activity = it)
            }
        )
    }

    override fun isRewardedInterstitialReady(): Boolean {
        // first ensure that we are allowed to serve any rewarded interstitial ads
        if (adConfig.adRewardedInterstitialMode == AdRewardedInterstitialMode.OFF.value) return false

        // then ensure if we have a rewarded interstitial ready
        return getRewardedAdManager().isAdReady()
    }

    override fun showAppOpenAd(activity: Activity) {
        getAppOpenAd().showAd(activity = activity)
    }

    override fun getBannerMode(): AdBannerMode {
        // Enum valueOf matches constant names exactly and throws IllegalArgumentException for any
        // other string, including a remote value that matches no constant.
        return AdBannerMode.valueOf(adConfig.adBannerMode)
    }

    override fun initMobileAds() {
        if (!AdManager.isAdFree(application.applicationContext)) {
            MobileAds.initialize(application)
        }

        scope.launch {

            // The three child launches start only after this call returns, so the app open load is
            // always requested first.
            getAppOpenAd().loadAd(application)

            launch {
                getNativeAdPreLoader().preloadAd()
            }

            launch {
                getInterstitialAdManager().loadAd(application)
            }

            launch {
                // The rewarded load starts 7.5 seconds after initMobileAds runs, later than the
                // other formats.
                delay(7500)
                getRewardedAdManager().loadAd(application)
            }
        }

        // apply the remote ad config values once they are fetched
        RemoteConfigHelper(application) {
            // All five modes are replaced together, so later checks such as
            // isRewardedInterstitialReady and getBannerMode use the remote values once this
            // callback has run.
            adConfig.adAppOpenMode = it.adAppOpenMode
            adConfig.adRewardedInterstitialMode = it.adRewardedInterstitialMode
            adConfig.adInterstitialMode = it.adInterstitialMode
            adConfig.adNativeMode = it.adNativeMode
            adConfig.adBannerMode = it.adBannerMode
        }
    }

    override fun getAppOpenEvents(): Flow<AdAppOpenState> {
        return getAppOpenAd().readonlyStateFlow
    }

    override fun showInterstitialAd(activity: Activity, callback: FullScreenContentCallback?) {
        // The lifecycle listener clears this flag when the app resumes from the background or an
        // SDK activity resumes. The first call after that is skipped and the flag is set back, so
        // the next call can go ahead.
        if (AdManager.canShowInterstitial.not()) {
            AdManager.canShowInterstitial = true
            println("AdManager - AdController not show inter ad since app recently foregrounded")
            return
        }

        if (AdManager.systemDialogAppeared) {
            AdManager.systemDialogAppeared = false
            println("AdManager - AdController systemDialogAppeared")
            return
        }

        // The checks run in a fixed order, and each early return above clears its own flag before
        // the ad-free check runs.
        if (AdManager.isAdFree(application)) return

        if (isAdFrequencyAllowed().not()) {
            println("AdManager - AdController too frequent ad")
            return
        }

        // A load is requested on every allowed call, before the show.
        getInterstitialAdManager().loadAd(application)
        getInterstitialAdManager().showAd(
            activity = activity,
            callback = callback
        )
    }

    override fun getAppOpenStates(): Flow<AdAppOpenShowState> {
        return getAppOpenAd().readonlyShowStateFlow
    }

    override fun getNativeAd(): Flow<NativeAdContent> {
        return getNativeAdPreLoader().getNativeAd()
    }

    override fun showRewardedInterstitialAd(
        activity: Activity,
        callback: FullScreenContentCallback?,
        rewardListener: OnUserEarnedRewardListener
    ) {
        // Unlike interstitials, the rewarded path checks only ad-free status and skips the flag
        // and frequency checks.
        if (AdManager.isAdFree(application)) return
        getRewardedAdManager().showAd(activity, callback, rewardListener)
    }

    private fun getAppOpenAd(): AdAppOpen {
        return appOpenAd.value
    }

    private fun getInterstitialAdManager(): InterstitialAdManager {
        return interstitialAdManager.value
    }

    private fun getRewardedAdManager(): RewardedAdManager {
        return rewardedAdManager.value
    }

    private fun getNativeAdPreLoader(): NativeAdPreLoader {
        return nativeAdPreLoader.value
    }

    private fun isAdFrequencyAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastAdShowTime = AdManager.lastAdShowTime
        // The interval is clamped to at least 1 second. For example, with a 30 second interval, a
        // last show at 100000 ms and a current time of 125000 ms, 25000 is less than 30000, so the
        // result is false. A lastAdShowTime of 0 always passes.
        return currentTime - lastAdShowTime >= (max(1L, AdManager.getAdIntervalSeconds(application)) * 1000)
    }
}
