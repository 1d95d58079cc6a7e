/*
 * Waits the given number of milliseconds, shows the rate dialog with the activity, theme and
 * callback, then holds the loading flag one more second before clearing it.
 */
package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PremiumHelperOnHappyMomentClosure(
    private val delay: Int,
    private val premiumHelper: PremiumHelper,
    private val activity: AppCompatActivity,
    private val theme: Int,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delay.toLong())
        premiumHelper.rateHelper.showRateDialog(activity, theme, callback)
        // Keep the loading state for a second after the dialog is shown
        delay(1000)
        // Cancellation during either delay throws before here, leaving isLoading unchanged.
        premiumHelper.loadingState.isLoading = false
    }
}
