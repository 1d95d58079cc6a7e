/*
 * Runs the activity's show-ad-or-navigate step, then cancels the calling coroutine scope so it
 * ends.
 */
package com.elvalia.splashactivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

internal fun CoroutineScope.showAppOpenAdAndCancel(activity: PhotoLibSplashActivity) {
    activity.showAppOpenAdOrNavigate()
    if (isActive) {
        cancel()
    }
}
