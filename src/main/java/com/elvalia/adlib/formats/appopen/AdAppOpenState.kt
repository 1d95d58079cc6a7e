package com.elvalia.adlib.formats.appopen

import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Where loading an app open ad stands. A loaded ad can be shown for four hours (the ad network's limit).
 */
sealed class AdAppOpenState {
    object Idle : AdAppOpenState()
    data class Loading(val time: Long) : AdAppOpenState()
    /**
     * Loaded blocks new loads even after it goes stale, because canLoad does not check isValid.
     */
    data class Loaded(val time: Long, val ad: AppOpenAd) : AdAppOpenState() {
        /**
         * 4 * 60 * 60 * 1000 = 14,400,000 ms, so an ad loaded at 10:00 is stale from 14:00.
         */
        fun isValid(): Boolean = System.currentTimeMillis() - time < 4 * 60 * 60 * 1000L
    }
    object Failed : AdAppOpenState()
    object Off : AdAppOpenState()
    object Blocked : AdAppOpenState()

    /** A new load may start unless one is running or a loaded ad waits. */
    fun canLoad(): Boolean = this !is Loading && this !is Loaded
}
