/*
 * Turns one shape's load result, selection flag and shared configuration into what a spiral item
 * view binds: Android visibility constants, a percent label and the failure icon. Each getter
 * reads the current mutable shapeLoadResult and isSelected, so its output changes as soon as those
 * fields are reassigned.
 */
package spiral

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import config.AppVersionProvider
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import app.spiral.state.ShapeDataModel

data class ShapeSpiralItemViewState(
    override val shapeDataModel: ShapeDataModel,
    override var shapeLoadResult: ShapeLoadResult?,
    override var isSelected: Boolean,
    override val spiralItemViewConfiguration: SpiralItemViewConfiguration,
) : SpiralItemViewState(
    shapeDataModel, shapeLoadResult, isSelected, spiralItemViewConfiguration
) {

    val failedIconRes: Int
        get() = spiralItemViewConfiguration.failedIconRes

    /**
     * A null load result counts as not visible, so the icon is GONE.
     */
    fun getIconVisibility(): Int =
        if (shapeLoadResult?.isIconVisible == true) VISIBLE else GONE

    /**
     * The percent value is converted with toInt, so 42.9 would show as "%42".
     */
    fun getPercentText(): String = "%" + shapeLoadResult?.percent?.toInt()

    fun getPercentVisibility(): Int {
        // The result must report isPercentVisible, and the item must be loading or selected; for
        // example, a non-Loading result on an unselected item stays GONE.
        return if ((shapeLoadResult is ShapeLoadResult.Loading || isSelected) && shapeLoadResult?.isPercentVisible == true) {
            VISIBLE
        } else {
            GONE
        }
    }

    // The pro badge shows only for pro shapes when the user has neither a reward nor the pro version.
    fun getProBadgeVisibility(context: Context) =
        if (RewardManager.isRewarded("segmentationuilib_spiral").not() && AppVersionProvider.isPremium(context.applicationContext).not() && shapeDataModel.shape.pro == true) {
            VISIBLE
        } else {
            GONE
        }
}
