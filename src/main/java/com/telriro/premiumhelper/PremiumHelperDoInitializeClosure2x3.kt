/*
 * Stateless singleton function that passes the fixed string "InitWorker" to a on the p_2 it
 * receives.
 */
package com.telriro.premiumhelper

import androidx.work.multiprocess.p_2

internal object PremiumHelperDoInitializeClosure2x3 : (p_2) -> Unit {
    override fun invoke(it: p_2) {
        it.a("InitWorker")
    }
}
