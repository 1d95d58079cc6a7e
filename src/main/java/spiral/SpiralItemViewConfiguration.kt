/*
 * Holds the size, corner radius, selection style, failure icon and icon tint shared by spiral
 * items, with defaults from SpiralDimens and the library drawable. Every property is var, so a
 * held instance can be changed in place.
 */
package spiral

import android.graphics.Color
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.SpiralDimens

data class SpiralItemViewConfiguration(

    var itemWidth: Int = SpiralDimens.spiralSizeItem,

    var itemHeight: Int = SpiralDimens.spiralSizeItem,

    var itemRadius: Int = SpiralDimens.spiralItemRadius,

    var spiralSelectionMode: SpiralSelectionMode = SpiralSelectionMode.Dimensions(),

    var failedIconRes: Int = R.drawable.ic_error_24px,

    var iconTint: Int = Color.WHITE
)
