/*
 * Success callback for the toto config fetch: it marks the toto step finished in the startup
 * tracker, notifies totoService, then stores the current epoch millis in preferences.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

internal class PremiumHelperInitTotoConfigClosure2x1(
    private val helper: PremiumHelper,
) : (Any) -> Unit {
    /**
     * The argument is not read; any value is treated alike.
     */
    override fun invoke(it: Any) {
        StartupPerformanceTracker.getInstance().onTotoConfigFinished()
        helper.totoService.onConfigReceived()

        // Remember when the toto config was last fetched
        with(helper.preferences) {
            putLong("toto_get_config_timestamp", System.currentTimeMillis())
        }
    }
}
