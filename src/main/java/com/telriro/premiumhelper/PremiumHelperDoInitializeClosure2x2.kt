/*
 * Startup step that, unless AD_MANAGER_ASYNC_INIT is enabled in configuration, logs under
 * STARTUP_LOGS and then suspends until the ad manager finishes initializing.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.configuration.Configuration
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * Waits for the AdManager initialization when async init is not enabled.
 */
internal class PremiumHelperDoInitializeClosure2x2(
    private val helper: PremiumHelper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!helper.configuration.get(Configuration.AD_MANAGER_ASYNC_INIT)) {
            Logger.tag("STARTUP_LOGS").info("AdManager async init disabled. Waiting for initialization to complete")
            // Because this call suspends, whatever awaits this step is held until ad
            // initialization completes; with async init on, the step returns at once.
            helper.adManager.waitForInitComplete()
        }
    }
}
