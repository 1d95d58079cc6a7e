/*
 * Chooses between an app-open ad and going straight to the main screen, driven by a StateFlow of
 * ad states. It waits up to five seconds for LOADED, then checks whether the activity wants the ad
 * skipped. If loading never began, it allows a second five-second wait. A loaded ad is handled
 * only while the activity is RESUMED, and any other outcome navigates.
 */
package com.elvalia.splashactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

internal class PhotoLibSplashActivityOnCreateClosure3(
    private val photoLibSplashActivity: PhotoLibSplashActivity,
    private val adStateFlow: StateFlow<PhotoLibSplashActivity.AdState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        photoLibSplashActivity.startTimeMillis = System.currentTimeMillis()

        // Wait up to 5 seconds for the ad to be loaded.
        withTimeoutOrNull(5000L) {
            adStateFlow.filter { it == PhotoLibSplashActivity.AdState.LOADED }.first()
        }.also { adState ->
            if (photoLibSplashActivity.shouldSkipAppOpenShow()) {
                photoLibSplashActivity.navigateToMainWithDelayIfNeed()
                // This is a non-local return from invoke, allowed because also is inline, so none
                // of the branches below run.
                return
            }

            if (adState == PhotoLibSplashActivity.AdState.LOADED) {
                photoLibSplashActivity.lifecycle.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    PhotoLibSplashActivityOnCreateClosure3x1(photoLibSplashActivity, scope)
                )
            } else {
                // If the state is still IDLE, loading never started and gets another window; any
                // other state means loading began but missed the first five seconds.
                if (adStateFlow.value == PhotoLibSplashActivity.AdState.IDLE) {
                    // The ad has not started loading yet; wait up to 5 more seconds for any change.
                    withTimeoutOrNull(5000L) {
                        adStateFlow.filter { it != PhotoLibSplashActivity.AdState.IDLE }
                            .first()
                    }.also {
                        if (it == PhotoLibSplashActivity.AdState.LOADED) {
                            photoLibSplashActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                photoLibSplashActivity.showAppOpenAdOrNavigate()
                                // Cancels the scope passed in after the first resumed run, so that
                                // scope does no further work.
                                if (scope.isActive) {
                                    scope.cancel()
                                }
                            }
                        } else {
                            photoLibSplashActivity.navigateToMainWithDelayIfNeed()
                        }
                    }
                } else {
                    photoLibSplashActivity.navigateToMainWithDelayIfNeed()
                }
            }
        }
    }
}
