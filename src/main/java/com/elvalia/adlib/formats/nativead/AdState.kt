package com.elvalia.adlib.formats.nativead

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ad preloader's states and the content each gives a native ad slot.
 */
sealed class AdState {
    /**
     * Every state except a cached one gives EmptyContent.
     */
    open fun content(): NativeAdContent = NativeAdContent.EmptyContent
}

object IdleState : AdState()

object LoadingState : AdState()

/** The user is premium: no native ad. */
object PremiumState : AdState()

/** Native ads are off in the ad config. */
object DisabledState : AdState()

/**
 * A state that keeps an ad's content: a loaded ad stays usable for an hour, a failed load keeps the content shown
 * before it.
 */
sealed class CachedAdState : AdState() {
    /**
     * FailedState is never valid, so only a LoadedAdState younger than an hour passes.
     */
    abstract fun isValid(): Boolean

    abstract fun cachedContent(): NativeAdContent

    abstract fun cachedError(): AdError?

    override fun content(): NativeAdContent = cachedContent()
}

class LoadedAdState(
    private val nativeAd: NativeAd,
    private val loadedAt: Long = System.currentTimeMillis()
) : CachedAdState() {
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, so an ad loaded at 10:00 is stale from 11:00.
     */
    override fun isValid(): Boolean = System.currentTimeMillis() - loadedAt < 60 * 60 * 1000L

    /**
     * Each call wraps the same ad in a new LoadedContent.
     */
    override fun cachedContent(): NativeAdContent = NativeAdContent.LoadedContent(nativeAd)

    override fun cachedError(): AdError? = null
}

class FailedState(
    private val adContent: NativeAdContent,
    private val error: AdError?
) : CachedAdState() {
    /** A failed load is retried at the next request. */
    override fun isValid(): Boolean = false

    /**
     * adContent is whatever the slot showed before the failure, which may be EmptyContent.
     */
    override fun cachedContent(): NativeAdContent = adContent

    override fun cachedError(): AdError? = error
}
