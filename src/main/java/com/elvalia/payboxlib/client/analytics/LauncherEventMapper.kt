/*
 * Turns a purchase flow's outcome into a short analytics label.
 */
package com.elvalia.payboxlib.client.analytics

import com.elvalia.payboxlib.client.purchase.launcher.PurchaseLauncher

/**
 * The analytics value of a purchase flow's outcome.
 */
object LauncherEventMapper {
    /**
     * AlreadyOwned is tested before its parent Error, so it gets "already_owned" and not an
     * "error_" label; Loading falls to its parent Unknown.
     */
    fun map(purchaseLauncher: PurchaseLauncher): String = when (purchaseLauncher) {
        is PurchaseLauncher.Success -> "success"
        is PurchaseLauncher.Canceled -> "canceled"
        is PurchaseLauncher.Pending -> "pending"
        is PurchaseLauncher.AlreadyOwned -> "already_owned"
        is PurchaseLauncher.Error -> "error_${purchaseLauncher.reason}"
        is PurchaseLauncher.Unknown -> "unknown"
    }
}
