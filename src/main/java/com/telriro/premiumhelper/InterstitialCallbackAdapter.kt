/*
 * Collapses both ways an interstitial can end, dismissal or failure, into one optional onFinished
 * call.
 */
package com.telriro.premiumhelper

import com.telriro.ads.AdCallback
import com.telriro.ads.AdError

class InterstitialCallbackAdapter(
    private val onFinished: (() -> Unit)?
) : AdCallback() {
    override fun onAdDismissed() = onFinished?.invoke() ?: Unit

    override fun onAdFailed(error: AdError?) = onFinished?.invoke() ?: Unit
}
