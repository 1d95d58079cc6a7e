package itemstate

import android.graphics.Bitmap
import android.view.View
import com.elvalia.duotonelib.model.ItemDataModel
import com.elvalia.duotonelib.model.Origin
import com.elvalia.duotonelib.shapeloader.ItemLoadResult

/**
 * One duotone item in the list: the catalogue entry, its latest load result and whether it is the
 * selected one. The selected item shows its frame; its progress shows while it loads.
 */
class ItemPreviewState(
    val itemDataModel: ItemDataModel,
    var loadResult: ItemLoadResult?,
    var isSelected: Boolean
) {

    val origin: Origin get() = itemDataModel.origin

    /**
     * Null unless the latest result is a Success.
     */
    val resultBitmap: Bitmap? get() = (loadResult as? ItemLoadResult.Success)?.bitmap

    /**
     * Only the selected item counts as loading; other items hide their progress even while they
     * load.
     */
    val isLoading: Boolean get() = isSelected && loadResult is ItemLoadResult.Loading

    fun update(itemLoadResult: ItemLoadResult) {
        loadResult = itemLoadResult
    }

    fun containerVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE

    /**
     * The selected item shows its preview whenever it is not loading, including after a failure or
     * with no result yet.
     */
    fun previewVisibility(): Int = if (isSelected && !isLoading) View.VISIBLE else View.GONE

    fun progressVisibility(): Int = if (isLoading) View.VISIBLE else View.GONE
}
