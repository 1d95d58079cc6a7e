/*
 * Adds display values for an image mask row on top of the shared mask state. Each value is worked
 * out again on every read from the current load result, the selection flag and the reward status.
 */
package app.aldatro

import android.view.View
import com.elvalia.doubleexposurelib.R
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import com.elvalia.doubleexposurelib.model.MaskDataModel
import com.elvalia.rewardedandplusuilib.ad.RewardManager

internal data class ImageMaskItemViewState(
    override val maskDataModel: MaskDataModel,
    override var maskLoadResult: MaskLoadResult?,
    override var isSelected: Boolean
) : MaskItemViewState(maskDataModel, maskLoadResult, isSelected) {

    val errorIcon: Int
        get() = R.drawable.ic_error_24px

    val loadedVisibility: Int
        get() = if (maskLoadResult?.isFailed() == true) View.VISIBLE else View.GONE

    /**
     * Progress is cut down with toInt, not rounded, so a progress of 42.7 reads "%42".
     */
    val percentText: String
        get() = "%${maskLoadResult?.getProgress()?.toInt()}"

    /**
     * The spinner shows only while loading, and only for a combined load result or for a selected
     * row.
     */
    val progressVisibility: Int
        get() = if ((maskLoadResult is MaskLoadResult.CombinedMaskLoadResult || isSelected)
            && maskLoadResult?.isLoading() == true
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * The pro badge shows when the mask is marked pro and the "doubleexposure" reward is not
     * granted; an isPro of null counts as not pro.
     */
    val proLabelVisibility: Int
        get() = if (RewardManager.isRewarded("doubleexposure").not() &&
            maskDataModel.maskItem.isPro == true
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
