package com.elvalia.splashactivity

import kotlinx.coroutines.CoroutineScope

/**
 * Block run while the splash is resumed once the app-open ad has loaded: shows the ad (or navigates
 * when a force update is pending) and cancels the outer scope so it happens only once.
 */
internal class PhotoLibSplashActivityOnCreateClosure3x1(
    private val photoLibSplashActivity: PhotoLibSplashActivity,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    /**
     * Acts on the outer scope given at construction, not on resumedScope.
     */
    override suspend fun invoke(resumedScope: CoroutineScope) {
        scope.showAppOpenAdAndCancel(photoLibSplashActivity)
    }
}
