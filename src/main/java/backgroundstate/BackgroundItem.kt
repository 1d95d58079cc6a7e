package backgroundstate

import android.view.View
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.rewardedandplusuilib.ad.RewardManager

/**
 * One cell of the drip's background list: the background, its load result, whether it is picked
 * and how a picked cell is drawn. The empty background is an [ImageItem], the catalogue's are
 * ImageBackgroundItemViewState.
 */
abstract class BackgroundItem(
    open val backgroundDataModel: BackgroundDataModel,
    open var backgroundLoadResult: BackgroundLoadResult?,
    open var isSelected: Boolean,
    open val backgroundItemViewConfiguration: ItemViewConfiguration
) {
    /**
     * This and the getters below are computed on every read. isLocked asks RewardManager each
     * time, so a reward earned later unlocks the cell on its next bind. A null premium flag never
     * locks a cell.
     */
    val origin: Origin
        get() = backgroundDataModel.origin

    /** The picked cell shows its border overlay. */
    val overlayVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE

    /** A PRO background stays locked until the module's reward is earned. */
    val isLocked: Boolean
        get() = backgroundDataModel.background.premium == true && !RewardManager.isRewarded("imagedriplib")
}

/** The empty background's cell (a plain colour): its preview frame shows while it is picked. */
data class ImageItem(
    override val backgroundDataModel: BackgroundDataModel,
    override var backgroundLoadResult: BackgroundLoadResult?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: ItemViewConfiguration
) : BackgroundItem(backgroundDataModel, backgroundLoadResult, isSelected, backgroundItemViewConfiguration) {
    /**
     * Same rule as overlayVisibility: the preview frame shows only while the cell is picked.
     */
    val previewVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE
}
