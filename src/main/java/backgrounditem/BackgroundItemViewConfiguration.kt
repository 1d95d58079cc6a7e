package backgrounditem

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.elvalia.segmentationuilib.R

/**
 * How the background cells look: their size, border and its corner radius, the icon shown when
 * a background fails to load and the tint of that icon and of the loading badge.
 */
data class BackgroundItemViewConfiguration(
    var itemWidth: Int,
    var itemHeight: Int,
    var border: ItemViewBorder = ItemViewBorder.None,
    @DimenRes var borderCornerRadius: Int = R.dimen.segmentation_background_item_radius,
    @DrawableRes var failedIconRes: Int = R.drawable.ic_error_24px,
    @ColorRes var badgeTintRes: Int = R.color.color_white
)
