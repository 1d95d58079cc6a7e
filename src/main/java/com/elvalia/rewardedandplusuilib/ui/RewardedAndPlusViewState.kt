/*
 * An immutable snapshot of what the rewarded-and-plus UI should show, with checks that combine its
 * fields with RewardManager, AdManager and AppVersionProvider. Its hashCode property is part of
 * data-class equality, so two states with the same visible fields can still be unequal.
 */
package com.elvalia.rewardedandplusuilib.ui

import android.content.Context
import android.view.View
import com.elvalia.rewardedandplusuilib.R.string as RewardedStringIds
import config.AppVersionProvider
import com.elvalia.adlib.AdManager
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import java.util.UUID

data class RewardedAndPlusViewState(
    val moduleName: String,
    val proItemCount: Int,
    val isSelectedItemPremium: Boolean,
    private val hashCode: Int
) {

    companion object {
        fun createDefault(): RewardedAndPlusViewState {
            return RewardedAndPlusViewState(
                moduleName = "",
                proItemCount = 0,
                isSelectedItemPremium = false,
                hashCode = UUID.randomUUID().hashCode()
            )
        }
    }

    //region Public Methods
    fun isAdEligible(context: Context?): Boolean {
        // True only if the context is not null, the selected item is premium, the module is not
        // rewarded, and AppVersionProvider does not report premium for the application context.
        return context != null && isSelectedItemPremium && !RewardManager.isRewarded(
            moduleName
        ) && !AppVersionProvider.isPremium(context.applicationContext)
    }

    fun getProItemCountText(context: Context): String {
        return context.getString(
            RewardedStringIds.rewardedandplusuilib_pro_item_count,
            proItemCount
        )
    }

    fun getAdVisibility(): Int {
        // Unlike isAdEligible, this ignores the selected item and the premium flag. An unrewarded
        // module gives VISIBLE whenever AdManager.shouldShowAds is true, and GONE otherwise.
        return if (!RewardManager.isRewarded(moduleName) && AdManager
                .shouldShowAds()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    //endregion
}
