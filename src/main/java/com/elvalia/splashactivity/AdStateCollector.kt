/*
 * Maps the ad library's app-open ad states into the splash screen's three-value AdState and pushes
 * each into the given flow. Off and Blocked count as a failed load. Any other state is ignored, so
 * the flow keeps its last value.
 */
package com.elvalia.splashactivity

import com.elvalia.adlib.AdSettings
import com.elvalia.adlib.formats.appopen.AdAppOpenState
import com.elvalia.splashactivity.PhotoLibSplashActivity.AdState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectAdStates(adStateFlow: MutableStateFlow<AdState>) {
    AdSettings.adStateFlow.collectLatest { adState ->
        when (adState) {
            is AdAppOpenState.Loaded -> adStateFlow.emit(AdState.LOADED)
            AdAppOpenState.Failed -> adStateFlow.emit(AdState.FAILED_TO_LOAD)
            AdAppOpenState.Off -> adStateFlow.emit(AdState.FAILED_TO_LOAD)
            AdAppOpenState.Blocked -> adStateFlow.emit(AdState.FAILED_TO_LOAD)
            else -> {}
        }
    }
}
