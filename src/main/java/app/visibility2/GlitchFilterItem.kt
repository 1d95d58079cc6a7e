/*
 * Holds the view state for one filter entry in a list. It extends ToggleState with the filter
 * model, the default and current FilterValue, and the Uri of the filtered bitmap. From these it
 * derives the colors, visibilities and labels a list cell binds to. Background and foreground
 * colors fall back to opaque black and opaque white when the model's hex strings are null or
 * empty. Only progress-type values accept setProgress. Premium visibility combines the model's
 * availability with reward and premium-app state.
 */
package app.visibility2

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

class GlitchFilterItem(
    glitchModel: BaseFilterModel,
    val defaultFilterValue: FilterValue,
    var filterValue: FilterValue,
    var filteredBitmapUri: Uri,
    selected: Boolean
) : ToggleState(
    selected
) {

    var filterModel = glitchModel

    val selectedVisibility: Int
        get() {
            // visible comes from ToggleState; GONE removes the view from layout rather than just
            // hiding it.
            return if (visible) View.VISIBLE else View.GONE
        }

    val filterBackgroundColor: Int
        get() {
            return if (filterModel.filterBackgroundHex.isNullOrEmpty()) {
                0xff000000.toInt()
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed hex in the model fails here.
                Color.parseColor(filterModel.filterBackgroundHex)
            }
        }

    /**
     * Returns a new unfilled rectangle on each call, outlined in the same color
     * filterBackgroundColor gives, with the stroke width taken from a dimension resource.
     */
    fun createBorderDrawable(context: Context): GradientDrawable {

        val backgroundColor = if (filterModel.filterBackgroundHex.isNullOrEmpty()) {
            0xff000000.toInt()
        } else {
            Color.parseColor(filterModel.filterBackgroundHex)
        }

        val strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.imagefilterlib_selected_item_stroke_width)

        return GradientDrawable().apply {
            setStroke(strokeWidth, backgroundColor)
            shape = GradientDrawable.RECTANGLE
        }
    }

    val filterForegroundColor: Int
        get() {
            return if (filterModel.filterForegroundHex.isNullOrEmpty()) {
                0xffffffff.toInt()
            } else {
                Color.parseColor(filterModel.filterForegroundHex)
            }
        }

    val filterName: String
        get() {
            return filterModel.filterName
        }

    val loadingVisibility: Int
        get() {
            val currentState = filterModel.filterLoadingState
            // Only FilterState.Progress makes the loading view visible; every other state hides
            // it.
            return if (currentState is FilterState.Progress) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val isSingleValue: Boolean
        get() {
            return filterValue is FilterValue.Single
        }

    fun setProgress(value: Float) {
        // Replaces filterValue with a new Progress rather than changing the old one. Any other
        // value type throws IllegalStateException, so callers must check the type first.
        filterValue = when (val currentFilterValue = filterValue) {
            is FilterValue.Progress -> {
                FilterValue.Progress(progress = value)
            }
            else -> {
                throw IllegalStateException("Filter item is not progressive. $currentFilterValue")
            }
        }
    }

    val isPremium: Boolean
        get() {
            // Any availability other than FREE counts as premium.
            return filterModel.availableType != AvailableType.FREE
        }

    fun getPremiumVisibility(context: Context): Int {
        // VISIBLE only when all three conditions hold: no reward for "imagefilterlib", the app is
        // not premium, and the item is premium. For example, a premium item after a reward gives
        // GONE.
        return if (!RewardManager.isRewarded("imagefilterlib")
            && !AppVersionProvider.isPremium(context.applicationContext)
            && isPremium
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
