// Plain stand-in for the ad library's entry point that the splash reads (issue 19 writes the full ad
// stand-ins): the app-open show state, which only AdSettings.showAppOpenAd (to ShowFailed) or a test moves.
package com.elvalia.adlib

import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object AdLib {
    val showStates = MutableStateFlow<AdAppOpenShowState>(AdAppOpenShowState.Idle)

    fun stateFlow(): Flow<AdAppOpenShowState> = showStates
}
