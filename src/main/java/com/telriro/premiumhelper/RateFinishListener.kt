/*
 * Decides, when the rate flow closes, whether the activity that hosted it should finish.
 */
package com.telriro.premiumhelper

import android.app.Activity
import com.telriro.premiumhelper.ui.rate.RateHelper

class RateFinishListener(
    private val activity: Activity,
    private val helper: PremiumHelper
) : RateHelper.OnRateFlowCompleteListener {
    override fun onRateFlowClosed(reviewUiShown: RateHelper.RateUi, isFinished: Boolean) {
        // After in-app review the activity always finishes; otherwise it finishes only when
        // handleRateFlowExit returns true, and isFinished is not consulted.
        if (reviewUiShown == RateHelper.RateUi.IN_APP_REVIEW) {
            activity.finish()
        } else if (helper.adManager.handleRateFlowExit(activity)) {
            activity.finish()
        }
    }
}
