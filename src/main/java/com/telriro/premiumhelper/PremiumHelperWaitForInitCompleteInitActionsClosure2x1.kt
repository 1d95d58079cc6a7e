/*
 * Suspends until initComplete reports true, then always returns true.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class PremiumHelperWaitForInitCompleteInitActionsClosure2x1(
    private val premiumHelper: PremiumHelper
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Suspend until initialization reports completion
        if (!premiumHelper.initComplete.value) {
            // Reached only when the value is still false; first { it } waits for the next true
            // emission.
            premiumHelper.initComplete.first { it }
        }
        return true
    }
}
