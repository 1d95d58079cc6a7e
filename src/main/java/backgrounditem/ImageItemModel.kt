package backgrounditem

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import config.AppVersionProvider

/**
 * A background of the catalogue (from the assets or the content server).
 */
data class ImageItemModel(
    override val backgroundItem: BackgroundItem,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState(backgroundItem, isSelected, backgroundItemViewConfiguration) {

    /** The PRO badge shows on PRO backgrounds for a user with neither a reward nor PRO. */
    fun getProBadgeVisibility(context: Context): Int =
        if (RewardManager.isRewarded("segmentationuilib_background").not() &&
            AppVersionProvider.isPremium(context.applicationContext).not() &&
            backgroundItem.pro == true
        ) {
            // A null pro flag counts as not PRO, so the badge stays hidden for it.
            VISIBLE
        } else {
            // Any one of these hides the badge: the module's reward, PRO status, or a background
            // that is not PRO.
            GONE
        }
}
