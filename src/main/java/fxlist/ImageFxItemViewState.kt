/*
 * Extends the row state with the values an image effect row binds: configuration index, ready and
 * download indicators, progress text and the pro badge.
 */
package fxlist

import android.content.Context
import android.view.View
import com.elvalia.imagefxlib.fxloader.FxLoadResult
import com.elvalia.imagefxlib.model.FXDataModel
import com.elvalia.imagefxlib.selection.FxItemViewConfiguration
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import config.AppVersionProvider

data class ImageFxItemViewState(
    override val fxDataModel: FXDataModel,
    override var fxLoadResult: FxLoadResult?,
    override var isSelected: Boolean,
    override val fxItemViewConfiguration: FxItemViewConfiguration,
) : FxItemViewState(fxDataModel, fxLoadResult, isSelected, fxItemViewConfiguration) {

    val configurationIndex: Int
        get() = fxItemViewConfiguration.index()
    /**
     * A null result hides the ready mark.
     */
    val readyVisibility: Int
        get() = if (fxLoadResult?.isReady() == true) View.VISIBLE else View.GONE
    /**
     * Progress is truncated, so 42.7 gives "%42".
     */
    val percentText: String
        get() = "%" + fxLoadResult?.progress()?.toInt()

    // Shown only while loading or selected, and only if the result reports a download in progress
    val downloadVisibility: Int
        get() = if (fxLoadResult is FxLoadResult.Loading || isSelected) {
            if (fxLoadResult?.isDownloading() == true) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }

    /**
     * Visible only when the origin is not NONE, the library reward is not granted, the app is not
     * premium and the pro flag is exactly true; a null flag hides it.
     */
    fun getProBadgeVisibility(context: Context): Int {
        return if (!isNoneOrigin &&
            !RewardManager.isRewarded("imagefxlib") &&
            !AppVersionProvider.isPremium(context.applicationContext) &&
            fxDataModel.fx.isProItem == true
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
