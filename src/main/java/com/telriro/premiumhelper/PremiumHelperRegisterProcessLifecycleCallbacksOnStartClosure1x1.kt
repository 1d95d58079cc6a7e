/*
 * Starts the purchase check on GlobalScope and returns at once, so the caller never waits for
 * billing.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PremiumHelperRegisterProcessLifecycleCallbacksOnStartClosure1x1(
    private val premiumHelper: PremiumHelper
) : () -> Unit {

    override fun invoke() {
        GlobalScope.launch {
            premiumHelper.billing.checkPurchases()
        }
    }
}
