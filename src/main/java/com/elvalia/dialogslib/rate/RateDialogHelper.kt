/*
 * Decides whether to offer the in-app rating dialog and displays it. isRateDialogEligible passes
 * only when the network check succeeds, the stored shown flag is unset and a random percentage
 * roll succeeds. showRateDialog sets that flag before showing RateDialogFragment, so later
 * eligibility checks fail for good. showRateDialog runs no checks of its own, so callers must ask
 * isRateDialogEligible first.
 */
package com.elvalia.dialogslib.rate

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import ratehelper.RateConfigHolder
import utils.NetworkUtils
import kotlin.random.Random

object RateDialogHelper {
    /**
     * The holder is built on the first getRateConfig call and reused after that.
     */
    private val rateConfigProvider = lazy { RateConfigHolder() }

    fun getRateConfig(): RateConfigHolder {
        return rateConfigProvider.value
    }

    fun isRateDialogEligible(appContext: Context): Boolean {
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            return false
        }

        val localSharedPreferences: SharedPreferences =
            appContext.getSharedPreferences("rateDialogHelper2", Context.MODE_PRIVATE)
        val rateShowed = localSharedPreferences.getBoolean("RATE_SHOWED_KEY", false)

        if (rateShowed) {
            return false
        }

        // A null percentage counts as 100, so the roll below always passes.
        val showPercentage = getRateConfig().config.showPercentage ?: 100L

        if (showPercentage <= 0) {
            return false
        }

        // The roll is 1..100. With showPercentage 30, rolls 1–30 pass, about a 30% chance. Values
        // of 100 or more always pass.
        return Random.nextInt(100) + 1 <= showPercentage
    }

    /**
     * Whether the rate dialog has been shown (the flag showRateDialog writes).
     */
    fun isRateFirstShowedOn(appContext: Context): Boolean =
        appContext.getSharedPreferences("rateDialogHelper2", Context.MODE_PRIVATE).getBoolean("RATE_SHOWED_KEY", false)

    fun showRateDialog(
        appContext: Context,
        manager: FragmentManager,
        onDismiss: () -> Unit = {},
        onRateNowClicked: () -> Unit
    ) {
        val localSharedPreferences: SharedPreferences =
            appContext.getSharedPreferences("rateDialogHelper2", Context.MODE_PRIVATE)

        // The flag is written before show, whose IllegalStateException is swallowed, so a dialog
        // that never appeared still counts as shown.
        localSharedPreferences.edit().putBoolean("RATE_SHOWED_KEY", true).apply()

        // false makes the dialog non-cancellable by back press or outside touch.
        val dialog = RateDialogFragment.Factory.newInstance(false)
        dialog.setOnRateNowClicked(onRateNowClicked)
        dialog.setOnDismiss(onDismiss)
        dialog.show(manager, null)
    }
}
