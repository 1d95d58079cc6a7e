/*
 * Runs the config fetch under time capping; on a result it resets the capping, stores the current
 * time under the config timestamp key and refreshes purchases.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.onResult

import kotlinx.coroutines.CoroutineScope

internal class PremiumHelperRegisterProcessLifecycleCallbacksOnStartClosure1x2(
    private val premiumHelper: PremiumHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        premiumHelper.timeCapping.runCapped {
            premiumHelper.totoFeature.getConfig().onResult {
                premiumHelper.timeCapping.reset()
                premiumHelper.preferences.putLong("toto_get_config_timestamp", System.currentTimeMillis())

                // Refresh runs last, after the capping reset and timestamp write.
                premiumHelper.billing.refreshPurchases()
            }
        }
    }
}
