// Plain stand-in for the ad library's settings facade that the splash calls (issue 19 writes the full
// ad stand-ins): no ad network here, so an app-open ad never loads and showing one fails at once.
package com.elvalia.adlib

import android.app.Activity
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import kotlinx.coroutines.flow.MutableStateFlow

object AdSettings {
    /** Moved only by preloadAppOpenAd (to Failed), or by a test's own call. */
    val adStateFlow = MutableStateFlow<AdAppOpenState>(AdAppOpenState.Idle)

    fun preloadAppOpenAd() {
        adStateFlow.value = AdAppOpenState.Failed
    }

    fun showAppOpenAd(activity: Activity) {
        AdLib.showStates.value = AdAppOpenShowState.ShowFailed
    }
}
