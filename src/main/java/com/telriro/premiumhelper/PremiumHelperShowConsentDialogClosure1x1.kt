/*
 * Logs the consent result's code and message, then calls onDone; with a null onDone, only the log
 * happens.
 */
package com.telriro.premiumhelper

import com.telriro.ads.PhConsentManager

internal class PremiumHelperShowConsentDialogClosure1x1(
    private val onDone: (() -> Unit)?
) : (PhConsentManager.ConsentResult) -> Unit {

    override fun invoke(result: PhConsentManager.ConsentResult) {
        val code = result.code
        val message = result.message
        bt.a_2.a("On contest done. Code: $code Message: $message")
        onDone?.invoke()
    }
}
