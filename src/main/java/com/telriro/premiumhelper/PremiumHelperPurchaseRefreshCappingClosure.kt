/*
 * Supplies the fixed value 5 every time it is invoked.
 */
package com.telriro.premiumhelper

internal object PremiumHelperPurchaseRefreshCappingClosure : () -> Long {

    override fun invoke(): Long {
        return 5L
    }
}
