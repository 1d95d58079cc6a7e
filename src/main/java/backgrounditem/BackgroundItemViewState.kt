package backgrounditem

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import com.elvalia.segmentationuilib.views.main.model.Origin

/**
 * One cell of a background category: the background, whether it is selected and how far its
 * load has come (a percent while loading, failed when it could not be loaded). The list maps
 * each subclass to its own cell: the removal cell, the custom (own photo) cell and the image cell.
 */
sealed class BackgroundItemViewState(
    open val backgroundItem: BackgroundItem,
    open var isSelected: Boolean,
    open val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) {
    /** The load's percent while the background loads, null when it is not loading. */
    var loadingPercent: Int? = null

    /**
     * Once this is true, the badge stays hidden even though loadingPercent may still hold a value.
     */
    var isLoadFailed: Boolean = false

    val origin: Origin
        get() = backgroundItem.origin

    /** Only the selected cell shows its selection frame. */
    fun getVisibility(): Int = if (isSelected) VISIBLE else GONE

    /** The failed icon shows once the load has failed. */
    fun getIconVisibility(): Int = if (isLoadFailed) VISIBLE else GONE

    /**
     * This is a drawable resource id taken from the configuration, not a drawable.
     */
    fun getFailedIcon(): Int = backgroundItemViewConfiguration.failedIconRes

    /** The loading badge shows while the background loads. */
    fun getBadgeVisibility(): Int = if (loadingPercent != null && !isLoadFailed) VISIBLE else GONE

    /** The percent as the badge shows it, e.g. "%42". */
    fun getLabel(): String? = loadingPercent?.let { "%$it" }

    /**
     * The colour is resolved on each call through the given context, so that context's theme and
     * configuration apply.
     */
    fun getBadgeBackgroundColorTint(context: Context): Int =
        ContextCompat.getColor(context, backgroundItemViewConfiguration.badgeTintRes)
}
