/*
 * Drives a single app-open ad through two state flows: stateFlow tracks loading (Idle, Loading,
 * Loaded, Failed, Off, Blocked) and showStateFlow tracks display. loadAd checks the mode, the
 * ads-blocked flag and canLoad, then requests an ad; the load callback attaches the full-screen
 * and paid listeners and stores the ad as Loaded. showAd runs its own gates plus the activity
 * block list, then either shows the Loaded ad or, if isValid rejects it, resets to Idle and
 * reloads. Dismissal records the show time, resets both flows and schedules the next load on
 * adScope.
 */
package com.elvalia.adlib.formats.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.elvalia.adlib.AdAnalytics
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.AdStringIds
import com.elvalia.adlib.ResponseInfoMapper
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdConfig
import errorreporting.CrashLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class AdAppOpen(
    private val appContext: Context,
    private var adConfig: AdConfig,
    adScope: CoroutineScope,
    private val adBlockActivities: ArrayList<Class<out Activity>>
) {
    private val stateFlow = MutableStateFlow<AdAppOpenState>(AdAppOpenState.Idle)

    val readonlyStateFlow = stateFlow.asStateFlow()

    private val showStateFlow = MutableStateFlow<AdAppOpenShowState>(AdAppOpenShowState.Idle)

    val readonlyShowStateFlow = showStateFlow.asStateFlow()

    /**
     * Kept as a field so the same listener instance is attached to every loaded ad.
     */
    private val paidEventListener = OnPaidEventListener { adValue ->
        onPaidEvent(adValue)
    }

    private fun onPaidEvent(adValue: AdValue) {
        // Paid events are logged only while the state is Loaded; an event that arrives after the
        // state has moved on is dropped.
        val loadedState = stateFlow.value
        val adAppOpenState = loadedState as? AdAppOpenState.Loaded
        val adNativeBanner = adAppOpenState?.ad
        adNativeBanner?.let {
            AdAnalytics.logPaidEvent(
                context = appContext,
                adFormatName = "app_open",
                adUnitName = it.adUnitId,
                responseInfoMapped = ResponseInfoMapper.map(adNativeBanner.responseInfo),
                adValue = adValue
            )
        }
    }

    private val fullScreenContentCallBack: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()

                System.out.println("AdManager - AdAppOpen : onAdDismissedFullScreenContent")

                //After showing ad, store current time.
                val currentTime: Long = System.currentTimeMillis()
                AdManager.saveLastAdShowTime(currentTime)

                // Idle is set before the delayed reload so that loadAd's canLoad check sees Idle
                // rather than the spent Loaded ad.
                showStateFlow.tryEmit(AdAppOpenShowState.Reset)
                stateFlow.value = AdAppOpenState.Idle

                // load the next ad after 30 seconds
                adScope.launch {
                    delay(30_000)
                    loadAd(appContext)
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)

                // stateFlow is left as Loaded, so a later showAd may try the same ad again while
                // isValid accepts it.
                showStateFlow.tryEmit(AdAppOpenShowState.ShowFailed)
                CrashLogger.reportError(Throwable("AdManager - AdAppOpen : " + adError.message))
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()

                System.out.println("AdManager - AdAppOpen : onAdShowedFullScreenContent")
                //After showing ad, store current time.
                val currentTime: Long = System.currentTimeMillis()
                // The show time is saved in showAd, here and again on dismissal, so the last
                // stored value is the dismissal time.
                AdManager.saveLastAdShowTime(currentTime)
            }
        }

    private val loadCallback: AppOpenAd.AppOpenAdLoadCallback =
        object : AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: AppOpenAd) {
                System.out.println("AdManager - AdAppOpen : onAdLoaded")

                // Callbacks are attached before Loaded is emitted, so any show of this ad reports
                // through them.
                ad.fullScreenContentCallback = fullScreenContentCallBack
                ad.onPaidEventListener = paidEventListener

                stateFlow.tryEmit(AdAppOpenState.Loaded(System.currentTimeMillis(), ad))
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                System.out.println("AdManager - AdAppOpen : onAdFailedToLoad")
                // No retry is scheduled here; another load only starts when loadAd is called
                // again.
                stateFlow.tryEmit(AdAppOpenState.Failed)
            }
        }

    fun loadAd(context: Context) {
        // Mode is compared against the raw OFF value, and Off is published so observers can stop
        // waiting for an ad.
        if (adConfig.adAppOpenMode == AdAppOpenMode.OFF.value) {
            System.out.println("AdManager - AdAppOpen : AdAppOpenMode is off, so appOpen ads will not be loaded")
            stateFlow.tryEmit(AdAppOpenState.Off)
            return
        }

        if (AdManager.isAdsBlocked(appContext)) {
            //if ads are blocked, we do not load ads.
            stateFlow.tryEmit(AdAppOpenState.Blocked)
            return
        }

        //if we could not pass loadable state, do not load ad.
        if (!stateFlow.value.canLoad()) {
            return
        }

        // Loading stores the request start time.
        stateFlow.tryEmit(AdAppOpenState.Loading(System.currentTimeMillis()))

        // Request an app open ad.
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            /* context = */ context,
            /* adUnitId = */ appContext.getString(AdStringIds.bidding_app_open),
            /* adRequest = */ request,
            /* loadCallback = */ loadCallback
        )
    }

    fun showAd(activity: Activity) {

        if (adConfig.adAppOpenMode == AdAppOpenMode.OFF.value) {
            System.out.println("AdManager - AdAppOpen : AdAppOpenMode is off, so appOpen ads will not be showed")
            showStateFlow.tryEmit(AdAppOpenShowState.Off)
            return
        }

        if (AdManager.isAdsBlocked(appContext)) {
            //if ads are blocked, we do not show ads.
            showStateFlow.tryEmit(AdAppOpenShowState.Blocked)
            return
        }

        //if we are showing an ad already, do not open new ad.
        if (showStateFlow.value is AdAppOpenShowState.Showing) {
            return
        }

        //if class is a black listed activity, do not show app-open-ad.
        val currentActivity = activity
        for (blockedActivity in adBlockActivities) {
            // Matches the exact class only, so subclasses of a listed activity are not blocked.
            if (currentActivity.javaClass == blockedActivity) {
                System.out.println("AdManager - AdAppOpen : (show) this activity can not show app-open-ad")
                showStateFlow.tryEmit(AdAppOpenShowState.ShowFailed)
                return
            }
        }

        val state: AdAppOpenState = stateFlow.value

        if (state is AdAppOpenState.Loaded) {
            if (state.isValid()) {
                val currentTime: Long = System.currentTimeMillis()

                // Saved before show is called, so the stored time is updated even when showing
                // then fails.
                AdManager.saveLastAdShowTime(currentTime)

                showStateFlow.tryEmit(AdAppOpenShowState.Showing)

                val adNativeBanner = state.ad

                AdManager.logAppOpenShow(
                    adNativeBanner.adUnitId,
                    currentActivity.javaClass.simpleName
                )

                state.ad.show(activity)
            } else {
                // A rejected ad is discarded: this call shows nothing, reports Finished, and
                // starts a fresh load from Idle.
                showStateFlow.tryEmit(AdAppOpenShowState.Finished)

                stateFlow.value = AdAppOpenState.Idle
                loadAd(appContext)
            }
        } else {
            // Any state other than Loaded (such as Idle, Loading or Failed) only reports Finished
            // and does not start a load.
            showStateFlow.tryEmit(AdAppOpenShowState.Finished)
        }
    }
}
