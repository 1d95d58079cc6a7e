/*
 * Suspends 1500 milliseconds and always returns true, setting a minimum wait for callers awaiting
 * it.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PremiumHelperWaitForInitCompleteMinSplashTimeoutClosure2x1 : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        delay(1500)
        return true
    }
}
