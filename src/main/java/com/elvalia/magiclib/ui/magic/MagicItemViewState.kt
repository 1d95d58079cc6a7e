package com.elvalia.magiclib.ui.magic

import android.content.Context
import android.view.View
import config.AppVersionProvider
import com.elvalia.magiclib.magiclibdata.data.model.MagicItem
import com.elvalia.rewardedandplusuilib.ad.RewardManager

data class MagicItemViewState(
    val magicItem: MagicItem,
    override val isAlsoOpenWithDeepLink: Boolean,
    override var isSelected: Boolean
) : ItemViewState(isSelected, magicItem.styleId, isAlsoOpenWithDeepLink) {

    val label: String
        get() = magicItem.label

    val iconPath: String
        get() = magicItem.iconPath

    fun getName(): String = label

    /**
     * The chevron marks the selected style (its strength can be set).
     */
    fun getChevronVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE

    /**
     * Once the "magiclib" reward is granted, the pro badge is hidden even for pro items.
     */
    fun getProVisibility(): Int {
        if (RewardManager.isRewarded("magiclib")) return View.GONE
        return if (magicItem.pro == true) View.VISIBLE else View.GONE
    }

    /**
     * Deep-link access takes priority over the pro check, so such items are never locked; a pro
     * flag of null counts as unlocked, as does every item once the "magiclib" reward is granted.
     */
    override fun isLockedFor(context: Context): Boolean {
        return when {
            isAlsoOpenWithDeepLink -> false
            AppVersionProvider.isPremium(context) -> false
            RewardManager.isRewarded("magiclib") -> false
            else -> magicItem.pro == true
        }
    }
}
