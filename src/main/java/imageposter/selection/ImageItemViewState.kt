package imageposter.selection

import android.view.View
import com.elvalia.imageposterlib.DrawableResources
import com.elvalia.imageposterlib.zalvevex.AvailableType
import com.elvalia.imageposterlib.zalvevex.BaseItem
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import com.elvalia.rewardedandplusuilib.ad.RewardManager

/**
 * Dumb layer for Holding available data for displayed image item.
 *
 * @property dataModel Raw data model for this item.
 * @property itemLoadResult Item Load status for this item.
 * @property isSelected Whether this item is selected or not.
 */
data class ImageItemViewState(
    override val dataModel: BaseItem,
    override var itemLoadResult: ItemLoadResult?,
    override var isSelected: Boolean
) : ItemViewState(dataModel, itemLoadResult, isSelected) {

    /**
     * Returns error icon res for error image view.
     *
     * @return error icon res id
     */
    fun getErrorIconRes(): Int {
        return DrawableResources.ic_error_24px
    }

    /**
     * Returns selection visibility for selection icon view.
     *
     * @return View.VISIBLE, View.GONE
     */
    fun getSelectionVisibility(): Int {
        // The selection icon doubles as the error indicator, so it shows only when the load result
        // reports an error; a null result counts as no error.
        return if (itemLoadResult?.isError() == true) View.VISIBLE else View.GONE
    }

    /**
     * Returns percent value text for percent text view.
     *
     * @return "%percent" value text.
     */
    fun getPercentText(): String {
        // With no load result the text reads "%null", so callers should show it only while
        // loading; progress is truncated, so 99.9 reads "%99".
        return "%" + itemLoadResult?.getProgress()?.toInt()
    }

    /**
     * Returns progress visibility for percent text view.
     *
     * @return View.VISIBLE, View.GONE
     */
    fun getProgressVisibility(): Int {
        // A loading result or a selected item enters the first branch, but the percent view still
        // shows only while the result reports loading.
        return if (itemLoadResult is ItemLoadResult.Loading || isSelected) {
            if (itemLoadResult?.isLoading() == true) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
    }

    /**
     * The divider under the preview marks the selected item.
     */
    fun getDividerVisibility(): Int = getSelectedVisibility()

    /**
     * Returns pro visibility for pro icon view.
     *
     * @return View.VISIBLE, View.GONE
     */
    fun getProVisibility(): Int {
        // The pro badge shows only for PRO items, and only when the reward check for
        // "imageposterlib" returns false.
        return if (!RewardManager.isRewarded("imageposterlib") &&
            dataModel.availableType == AvailableType.PRO) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
