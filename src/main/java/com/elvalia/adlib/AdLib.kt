package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import com.elvalia.adlib.formats.nativead.NativeAdContent
import com.elvalia.adlib.model.AdAppOpenMode
import com.elvalia.adlib.model.AdBannerMode
import com.elvalia.adlib.model.AdInterstitialMode
import com.elvalia.adlib.model.AdNativeMode
import com.elvalia.adlib.model.AdRewardedInterstitialMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The ad library's entry point: the app's ad controller, made when the app starts.
 */
object AdLib {

    /**
     * This is null until init runs. Every accessor then falls back to an off or empty value.
     */
    private var adController: AdController? = null

    /**
     * Makes the app's ad controller (each process start): every format on until the remote ad config says
     * otherwise; adBlockActivities never show an app open or interstitial ad.
     */
    fun init(application: Application, adBlockActivities: ArrayList<Class<out Activity>> = arrayListOf()) {
        // Each call replaces the previous controller; nothing from the earlier one is carried
        // over.
        adController = AdControllerImpl(
            application,
            AdAppOpenMode.ON,
            AdInterstitialMode.ON,
            AdRewardedInterstitialMode.ON,
            AdNativeMode.ON,
            AdBannerMode.ON,
            adBlockActivities
        )
    }

    /**
     * Returns null before init, so callers must handle a missing controller.
     */
    fun getAdController(): AdController? = adController

    /** The app open ad's show states; without a controller no ad can show (Off). */
    fun stateFlow(): Flow<AdAppOpenShowState> =
        adController?.getAppOpenStates() ?: flowOf(AdAppOpenShowState.Off)

    /**
     * Without a controller, the native slot gets EmptyContent.
     */
    fun nativeAdContent(): Flow<NativeAdContent> =
        adController?.getNativeAd() ?: flowOf(NativeAdContent.EmptyContent)
}
