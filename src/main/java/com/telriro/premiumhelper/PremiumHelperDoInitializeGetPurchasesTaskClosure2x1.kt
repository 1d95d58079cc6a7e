/*
 * Startup task that ignores its coroutine scope and just calls loadPurchases on the helper.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope

internal class PremiumHelperDoInitializeGetPurchasesTaskClosure2x1(
    private val helper: PremiumHelper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.loadPurchases()
    }
}
