/*
 * Turns one filter model, with its default and current values and its filtered preview URI, into
 * display values for a filter list item. Colors come from the model's hex strings, with white or
 * black used when a string is null or empty. The item's visibility, loading state and premium
 * badge become View visibility constants. The stroke drawable reuses the background color. The
 * mutable filterValue can only be replaced through setProgress, and only while it already holds a
 * Progress value.
 */
package app.visibility

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import app.filter.FilterState
import config.AppVersionProvider
import com.elvalia.filterdatalib.zalvevex.model.AvailableType
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.ui.FilterValue
import com.elvalia.rewardedandplusuilib.ad.RewardManager

class FilterItemViewState(
    var filterModel: BaseFilterModel,
    val defaultFilterValue: FilterValue,
    var filterValue: FilterValue,
    var filteredBitmapUri: Uri,
    visible: Boolean
) : ToggleState(visible) {


    /**
     * Color.parseColor throws IllegalArgumentException on a non-empty string it cannot parse, so
     * only the null and empty cases fall back to white.
     */
    val foregroundColor: Int
        get() {
            val foregroundHex: String? = filterModel.filterForegroundHex
            if (foregroundHex == null || foregroundHex.isEmpty()) {
                return Color.WHITE
            }
            return Color.parseColor(foregroundHex)
        }

    /**
     * The checks run in order: a granted reward for the fixed id, then app-wide premium status,
     * and only then the model's availability type. For example, a paid filter shows its badge only
     * if neither of the first two checks succeeds.
     */
    fun getPremiumVisibility(context: Context): Int {
        val adId: String = "imagefilterlib"

        if (RewardManager.isRewarded(adId)) {
            return View.GONE
        }

        if (AppVersionProvider.isPremium(context.applicationContext)) {
            return View.GONE
        }

        return if (isPremium) View.VISIBLE else View.GONE
    }

    val filterName: String
        get() = filterModel.filterName

    /**
     * The visible flag comes from the ToggleState constructor.
     */
    val selectedVisibility: Int get() = if (visible) View.VISIBLE else View.GONE

    val loadingVisibility: Int get() = if (filterModel.filterLoadingState is FilterState.Progress) View.VISIBLE else View.GONE

    /**
     * Any availability type other than FREE counts as premium.
     */
    val isPremium: Boolean get() = filterModel.availableType != AvailableType.FREE

    /**
     * The returned drawable sets only a stroke, sized from the dimension resource and colored with
     * backgroundColor, on a rectangle shape.
     */
    fun getBackgroundDrawable(context: Context): GradientDrawable {
        val backgroundColor: Int = backgroundColor

        val strokeWidth: Int = context
            .resources
            .getDimensionPixelSize(
                R.dimen.imagefilterlib_selected_item_stroke_width
            )

        return GradientDrawable().apply {
            setStroke(strokeWidth, backgroundColor)
            shape = GradientDrawable.RECTANGLE
        }
    }

    val isSingleValue: Boolean get() = defaultFilterValue is FilterValue.Single

    val backgroundColor: Int get() {
        val backgroundHex: String? = filterModel.filterBackgroundHex

        if (backgroundHex == null || backgroundHex.isEmpty()) {
            return Color.BLACK
        } else {
            return Color.parseColor(backgroundHex)
        }
    }

    /**
     * Replaces the current value with a new Progress instance. Any other kind of value, such as
     * Single, raises IllegalStateException, so this must only be called for progressive items.
     */
    fun setProgress(progress: Float) {
        if (filterValue is FilterValue.Progress) {
            filterValue = FilterValue.Progress(progress)
        } else {
            throw java.lang.IllegalStateException(
                "Filter item is not progressive. "
                        + filterValue
            )
        }
    }

}
