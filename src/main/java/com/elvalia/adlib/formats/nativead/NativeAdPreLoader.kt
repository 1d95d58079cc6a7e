/*
 * Keeps one native ad ready ahead of display and exposes it as a flow of content derived from a
 * single state flow. preloadAd launches loadAd on the scope. loadAd suspends until the ad loader
 * delivers an ad or reports a failure, and preloadAd writes that result into adState. getNativeAd
 * reads the current state to decide whether a new request is needed. Each impression starts the
 * next preload, and a loaded ad is destroyed before its replacement is stored. When the app-pro
 * flow reports true, the loaded ad is destroyed, the state becomes PremiumState and the scope is
 * cancelled, so later launches do not run.
 */
package com.elvalia.adlib.formats.nativead

import android.content.Context
import config.AppVersionProvider
import config.AppVersionProvider.isAppProAsFlow
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.elvalia.adlib.R
import com.elvalia.adlib.model.AdConfig
import com.elvalia.adlib.model.AdNativeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Ad Preloader class.
 *
 * @param appContext   application context.
 * @param adConfig     ad data class.
 */
class NativeAdPreLoader(
    private val appContext: Context,
    private val adConfig: AdConfig
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the Main dispatcher
     * runs preloadAd's launches on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The initial LoadingState falls into getNativeAd's else branch, so the first request has to
     * come from preloadAd.
     */
    private val adState = MutableStateFlow<AdState>(LoadingState)

    init {
        scope.launch {
            withContext(Dispatchers.IO) {
                isAppProAsFlow(appContext)
                    .collectLatest { isAppPro ->
                        if (isAppPro == true) {
                            // The ad is destroyed and the state is changed on the main thread,
                            // where preloadAd also writes adState.
                            withContext(Dispatchers.Main) {
                                adState.value.content().let { adContent ->
                                    // Free up resources when AppPro purchase is successful
                                    if (adContent is NativeAdContent.LoadedContent) {
                                        adContent.nativeAd?.destroy()
                                    }
                                    adState.emit(PremiumState)
                                }
                            }
                            // Cancelling the scope ends this collection and stops coroutines that
                            // preloadAd launches afterwards from running, so no ad loads after the
                            // pro purchase.
                            scope.cancel()
                        }
                    }
            }
        }
    }

    /**
     * Returns the native ad content as [Flow].
     */
    fun getNativeAd(): Flow<NativeAdContent> {
        // The premium check comes before the config check, so a premium user gets PremiumState
        // even when native ads are off.
        if (AppVersionProvider.isPremium(appContext)) {
            adState.value = PremiumState
            return adState.map { it.content() }
        }
        if (adConfig.adNativeMode == AdNativeMode.OFF.value) {
            adState.value = DisabledState
            return adState.map { it.content() }
        }
        when (val currentState = adState.value) {
            is CachedAdState -> {
                // When isValid reports false, the state is reset to LoadingState before the
                // request, so collectors see loading rather than the expired ad.
                if (!currentState.isValid()) {
                    adState.value = LoadingState
                    preloadAd()
                }
            }

            is IdleState, is FailedState -> preloadAd()
            else -> Unit
        }

        // Collectors receive every later state change, including the results of requests started
        // here.
        return adState.map { it.content() }
    }

    /**
     * Requests an ad.
     */
    private suspend fun loadAd(onImpression: () -> Unit): AdState {
        // The continuation is resumed on success, on a blank unit, or with currentState() when the
        // request fails.
        return suspendCancellableCoroutine { continuation ->
            val adUnit = appContext.getString(R.string.bidding_native)
            // With no ad unit configured, no request is made and the caller gets currentState().
            // Cached content survives as FailedState, and any other state becomes IdleState.
            if (adUnit.isBlank()) {
                // The isActive check keeps a cancelled or already resumed continuation from being
                // resumed.
                if (continuation.isActive) {
                    continuation.resume(currentState()) {}
                }
                return@suspendCancellableCoroutine
            }
            val adLoader = AdLoader.Builder(appContext, adUnit)
                .forNativeAd { nativeAd ->
                    if (continuation.isActive) {
                        continuation.resume(LoadedAdState(nativeAd)) {}
                    }
                }
                .withAdListener(ImpressionListener(onImpression) {
                    if (continuation.isActive) {
                        continuation.resume(currentState()) {}
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .build()
            val adRequest = AdRequest.Builder()
                .build()
            adLoader.loadAd(adRequest)
        }
    }

    /**
     * Requests an ad, and pushes that state into [adState] flow.
     */
    fun preloadAd() {
        if (adConfig.adNativeMode == AdNativeMode.OFF.value) {
            adState.value = DisabledState
            return
        }

        scope.launch {
            if (!isActive) {
                return@launch
            }
            // Request ad
            val nativeAdState = loadAd(onImpression = { preloadAd() })
            // Destroy old ad if the request is successful
            if (nativeAdState is LoadedAdState) {
                // The old ad is destroyed only when a new one has arrived. On failure,
                // currentState() carries the cached content into FailedState instead.
                adState.value.content().let { adContent ->
                    if (adContent is NativeAdContent.LoadedContent) {
                        adContent.nativeAd?.destroy()
                    }
                }
            }
            // Push new ad content
            adState.value = nativeAdState
        }
    }

    /**
     * Returns the current state of the ad.
     */
    fun currentState(): AdState {
        // A cached state becomes FailedState with its cached content and error. Any other state
        // maps to IdleState, which getNativeAd treats as needing a new request.
        return when (val currentState = adState.value) {
            is CachedAdState -> FailedState(
                adContent = currentState.cachedContent(),
                error = currentState.cachedError(),
            )

            else -> IdleState
        }
    }

    /**
     * Passes impressions to onImpression and load failures to onLoadFailed. The LoadAdError itself
     * is not forwarded.
     */
    class ImpressionListener(private val onImpression: () -> Unit, private val onLoadFailed: () -> Unit) :
        AdListener() {
        override fun onAdImpression() {
            super.onAdImpression()
            onImpression()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            onLoadFailed()
        }
    }
}
