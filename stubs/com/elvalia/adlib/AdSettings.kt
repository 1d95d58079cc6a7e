// Plain stand-in for the ad library's settings facade that the splash calls (issue 19 writes the full
// ad stand-ins): no ad network here, so an app-open ad never loads and showing one fails at once.
package com.elvalia.adlib

import android.app.Activity
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object AdSettings {
    private val states = MutableStateFlow<AdAppOpenState>(AdAppOpenState.Idle)

    val adStateFlow: StateFlow<AdAppOpenState> = states

    fun preloadAppOpenAd() {
        states.value = AdAppOpenState.Failed
    }

    fun showAppOpenAd(activity: Activity) {
        AdLib.showStates.value = AdAppOpenShowState.ShowFailed
    }
}
