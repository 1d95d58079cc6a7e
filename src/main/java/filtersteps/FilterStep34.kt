/*
 * Layers two overlay pictures for ThreeInputFilterModel items: each is loaded from its own pair of
 * paths and blended with the mode the model names, back first and front second, both at the
 * converted strength.
 */
package filtersteps

import app.filter.callback.FilterCallback
import com.elvalia.filterdatalib.zalvevex.model.ThreeInputFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import filter.FilterItem
import filter.PixelOps
import filter.toFilterParameter

/**
 * The back image, then the front image, each with its blend mode, strength 0..1.
 */
class FilterStep34 : FilterCallback {

    override fun canSelect(item: FilterItem?): Boolean = item?.filterModel is ThreeInputFilterModel

    override fun onFilterApplied(item: FilterItem?, filterValue: FilterValue, metaDataModel: FilterMetaDataModel) {
        val m = item!!.filterModel as ThreeInputFilterModel
        val v = filterValue.toFilterParameter(metaDataModel)
        // Blend.valueOf maps each model mode by its enum name, so a mode whose name has no
        // matching Blend constant throws IllegalArgumentException. The same v sets the strength of
        // both layers.
        item.pixelFilter = PixelOps.chain(
            PixelOps.blend(item.loadInput(m.backInputPath, m.backInputFilePath), PixelOps.Blend.valueOf(m.backInputBlendMode.name), v),
            PixelOps.blend(item.loadInput(m.frontInputPath, m.frontInputFilePath), PixelOps.Blend.valueOf(m.frontInputBlendMode.name), v)
        )
    }
}
