package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope

/**
 * Registers a shake listener when debug mode is on and the ad manager supports it.
 */
internal class PremiumHelperDoInitializeClosure2x5(
    private val helper: PremiumHelper
) : suspend (CoroutineScope) -> Unit {
    /**
     * No listener is set unless debug mode is on and a debugger exists, so shakes do nothing in
     * release builds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (helper.isDebugMode() && helper.adManager.isDebuggerAvailable()) {
            val listener = ShakeListener(helper)
            helper.shakeDetector.setListener(listener)
        }
    }
}
