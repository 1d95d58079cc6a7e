/*
 * Startup task that calls initTotoConfig on the helper and returns its Boolean result unchanged.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope

internal class PremiumHelperDoInitializeTotoConfigTaskClosure2x1(
    private val helper: PremiumHelper
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return helper.initTotoConfig()
    }
}
