/*
 * Wraps a filter model and its current value as one overlay item, and derives every display value
 * from the model on each read, so later assignments to filterModel or filterValue show up at once.
 * Colors are parsed from the model's hex strings, with fixed fallbacks when a string is blank. The
 * pro badge combines the reward and premium checks with the model's availability type, and
 * setProgress accepts an item only when its value is already a progress value.
 */
package overlay

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import app.filter.FilterState
import config.AppVersionProvider
import com.elvalia.filterdatalib.zalvevex.model.AvailableType
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.segmentationuilib.R
import com.elvalia.imagefilterlib.ui.FilterValue
import com.elvalia.rewardedandplusuilib.ad.RewardManager

/**
 * Item state for one overlay filter; filterModel, filterValue and filteredBitmapUri can be
 * replaced after construction, while defaultFilterValue stays fixed.
 */
class FilterOverlayItemViewState(
    var filterModel: BaseFilterModel,
    val defaultFilterValue: FilterValue,
    var filterValue: FilterValue,
    var filteredBitmapUri: Uri,
    isSelected: Boolean
) : OverlayItemViewState(isSelected) {

    val filterName
        get() = filterModel.filterName

    val isSingle
        get() = filterValue is FilterValue.Single

    /**
     * Every availability type other than FREE counts as premium.
     */
    val isPremium: Boolean
        get() = (filterModel.availableType != AvailableType.FREE)

    /**
     * Visible only while the loading state is Progress.
     */
    val loadingVisibility
        get() = if (filterModel.filterLoadingState is FilterState.Progress) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val selectedVisibility
        get() = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

    // Falls back to opaque black when no background color is set
    val filterBackgroundColor
        get() = if (filterModel.filterBackgroundHex.isNullOrEmpty()) {
            Color.BLACK
        } else {
            // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot
            // parse.
            Color.parseColor(filterModel.filterBackgroundHex)
        }

    /**
     * Returns a new rectangle on each call, stroked in the color filterBackgroundColor would give,
     * with the stroke width taken from a dimension resource.
     */
    fun createSelectedBorderDrawable(context: Context): GradientDrawable {
        val borderColor = if (filterModel.filterBackgroundHex.isNullOrEmpty()) {
            Color.BLACK
        } else {
            Color.parseColor(filterModel.filterBackgroundHex)
        }
        val borderSize =
            context.resources.getDimensionPixelSize(R.dimen.imagefilterlib_selected_item_stroke_width)
        return GradientDrawable().apply {
            setStroke(borderSize, borderColor)
            shape = GradientDrawable.RECTANGLE
        }
    }

    // Falls back to white when no foreground color is set
    val filterForegroundColor
        get() = if (filterModel.filterForegroundHex.isNullOrEmpty()) {
            -1
        } else {
            Color.parseColor(filterModel.filterForegroundHex)
        }

    fun getProVisibility(context: Context): Int {
        // Shown only when all three hold: no reward for this library, no premium app, and a
        // premium item.
        return if (!RewardManager.isRewarded("imagefilterlib") &&
            !AppVersionProvider.isPremium(context.applicationContext) && isPremium
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setProgress(progress: Float) {

        // Assigns a new Progress instance; any other kind of value throws IllegalStateException.
        if (filterValue !is FilterValue.Progress) {
            throw IllegalStateException("Filter item is not progressive. $filterValue")
        }

        filterValue = FilterValue.Progress(progress)
    }
}
