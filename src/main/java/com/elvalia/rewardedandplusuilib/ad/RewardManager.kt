/*
 * Tracks in memory, per module name, whether a rewarded ad has paid out, and runs a rewarded ad
 * for a module through AdManager. showRewardInter sets the module's flag when a reward arrives,
 * isRewarded reads it, and resetModule clears it.
 */
package com.elvalia.rewardedandplusuilib.ad

import android.app.Activity
import com.elvalia.adlib.AdManager
import java.util.HashMap

object RewardManager {

    /**
     * The map lives only in memory, so every flag is lost when the process ends.
     */
    private val rewardedModules = HashMap<String, Boolean>()

    fun isRewarded(moduleName: String): Boolean {
        // A module that was never stored counts as not rewarded.
        return rewardedModules[moduleName] ?: false
    }

    fun resetModule(moduleName: String) {
        rewardedModules[moduleName] = false
    }

    fun showRewardInter(
        moduleName: String,
        activity: Activity,
        onAdShowed: (Boolean) -> Unit,
        onRewardEarned: () -> Unit
    ) {

        //Cleared after the first call so a repeated reward event is handled only once
        var rewardListener: ((Int) -> Unit)? = {
            rewardedModules[moduleName] = true
            onRewardEarned()
        }

        AdManager.loadAndShowRewardedAd(
            activity,
            onLoaded = {},
            onLoadFailed = {
                onAdShowed(false)
            },
            onAdShowed = {
                onAdShowed(it)
            }, onRewardEarned = {
                rewardListener?.invoke(it)
                rewardListener = null
            }
        )
    }

}
