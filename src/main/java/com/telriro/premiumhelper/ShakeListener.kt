/*
 * On each shake, opens the ad manager's debugger, but only when the configured ads provider is
 * APPLOVIN; shakes under any other provider do nothing.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.ShakeDetector

class ShakeListener(private val helper: PremiumHelper) : ShakeDetector.Listener {
    override fun onShake() {
        if (helper.adManager.adsProvider == Configuration.AdsProvider.APPLOVIN) {
            helper.adManager.showDebugger()
        }
    }
}
