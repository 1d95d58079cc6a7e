/*
 * Sends the splash screen on once the app-open ad reaches an end state. While the activity is
 * resumed, it collects the latest ad show state. On ShowFailed, Blocked, Finished, Off or Reset it
 * calls navigateToMain and then cancels the scope passed to invoke. Showing and Idle leave the
 * collection running and keep waiting.
 */
package com.elvalia.splashactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elvalia.adlib.AdLib
import com.elvalia.adlib.formats.appopen.AdAppOpenShowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive

internal class PhotoLibSplashActivityOnCreateClosure4(
    private val activity: PhotoLibSplashActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The block is cancelled when the activity drops below RESUMED and started again on each
        // return, so navigation is only triggered while the activity is resumed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // collectLatest cancels a still-running handler when a newer state arrives, so only
            // the most recent state is acted on.
            AdLib.stateFlow().collectLatest { state ->
                when (state) {
                    AdAppOpenShowState.ShowFailed,
                    AdAppOpenShowState.Blocked-> {
                        activity.navigateToMain(appOpenShowed = false)
                        // Stops the outer launch, not only the lifecycle-bound block
                        if (scope.isActive) scope.cancel()
                    }
                    AdAppOpenShowState.Finished -> {
                        activity.navigateToMain(appOpenShowed = false)
                        if (scope.isActive) scope.cancel()
                    }
                    AdAppOpenShowState.Off -> {
                        activity.navigateToMain(appOpenShowed = false)
                        if (scope.isActive) scope.cancel()
                    }
                    // Reset is the only branch that passes appOpenShowed = true.
                    AdAppOpenShowState.Reset -> {
                        activity.navigateToMain(appOpenShowed = true)
                        if (scope.isActive) scope.cancel()
                    }

                    // No action here, so the collector keeps waiting for a later terminal state.
                    AdAppOpenShowState.Showing -> {
                        // nothing
                    }
                    AdAppOpenShowState.Idle -> {
                        // nothing
                    }
                }
            }
        }
    }
}
