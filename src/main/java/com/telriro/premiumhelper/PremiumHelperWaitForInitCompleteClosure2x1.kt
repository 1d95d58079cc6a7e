/*
 * Suspends until both deferreds finish and returns their results in order, minimum splash first;
 * if either fails, awaitAll throws instead of returning.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

internal class PremiumHelperWaitForInitCompleteClosure2x1(
    private val minSplashTimeout: Deferred<Boolean>,
    private val initActions: Deferred<Boolean>
) : suspend (CoroutineScope) -> List<Boolean> {

    override suspend fun invoke(scope: CoroutineScope): List<Boolean> {
        return awaitAll(minSplashTimeout, initActions)
    }
}
