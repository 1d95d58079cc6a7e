/*
 * Adapts the hook methods of AdEventsListener to an AdCallback, passing enabled, config and
 * timeout straight to the base class. Every hook uses a safe call, so a null callback drops each
 * event silently.
 */
package com.telriro.premiumhelper

import com.telriro.ads.AdCallback
import com.telriro.ads.AdError
import com.telriro.ads.AdEventsListener
import com.telriro.ads.AdLoadError
import com.telriro.premiumhelper.util.CallbackConfig

/**
 * Forwards ad events to an optional [AdCallback].
 */
class AdCallbackAdapter(
    enabled: Boolean,
    config: CallbackConfig,
    private val callback: AdCallback?,
    timeout: Long,
) : AdEventsListener(
    enabled,
    config,
    timeout
) {

    override fun onAdLoadedCallback() {
        callback?.onAdLoaded()
    }

    override fun onAdShownCallback() {
        callback?.onAdDismissed()
    }

    /**
     * Only the message of the load error survives; the code is fixed at -1 and the last argument
     * at "undefined".
     */
    override fun onAdErrorCallback(error: AdLoadError) {
        callback?.onAdFailed(AdError(-1, error.message, "undefined"))
    }

    override fun onAdClickedCallback() {
        callback?.onAdClicked()
    }

    override fun onAdClosedCallback() {
        callback?.onAdClosed()
    }
}
