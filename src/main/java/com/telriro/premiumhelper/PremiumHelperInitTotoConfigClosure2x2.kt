/*
 * Failure callback for the toto config fetch that marks the toto step finished in the startup
 * tracker and records the outcome in a shared reference.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.PHResult
import java.util.concurrent.atomic.AtomicReference

internal class PremiumHelperInitTotoConfigClosure2x2(
    private val result: AtomicReference<Boolean?>
) : (PHResult.Failure) -> Unit {
    override fun invoke(it: PHResult.Failure) {
        StartupPerformanceTracker.getInstance().onTotoConfigFinished()
        // Details of the failure are dropped; readers of the shared reference see only false.
        result.set(false)
    }
}
