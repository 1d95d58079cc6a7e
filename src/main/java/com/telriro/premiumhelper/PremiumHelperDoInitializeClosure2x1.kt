/*
 * Suspending startup step that calls prepareStartup and then onStartupPrepared on the helper,
 * strictly in that order.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope

internal class PremiumHelperDoInitializeClosure2x1(
    private val helper: PremiumHelper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.prepareStartup()
        helper.onStartupPrepared()
    }
}
