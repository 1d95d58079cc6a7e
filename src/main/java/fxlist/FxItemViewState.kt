/*
 * Holds one list row's display state and derives its view values on read, so a change to the
 * mutable load result or selection shows at the next bind. The sealed subclasses are the concrete
 * row kinds.
 */
package fxlist

import android.view.View
import com.elvalia.imagefxlib.fxloader.FxLoadResult
import com.elvalia.imagefxlib.model.FXDataModel
import com.elvalia.imagefxlib.model.Origin
import com.elvalia.imagefxlib.selection.FxItemViewConfiguration

sealed class FxItemViewState(
    open val fxDataModel: FXDataModel,
    open var fxLoadResult: FxLoadResult?,
    open var isSelected: Boolean,
    open val fxItemViewConfiguration: FxItemViewConfiguration
) {
    val selectedVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE
    val configurationId: Int
        get() = fxItemViewConfiguration.id()
    val origin: Origin
        get() = fxDataModel.origin
    val isNoneOrigin: Boolean
        get() = fxDataModel.origin == Origin.NONE
    /**
     * A null pro flag counts as not pro.
     */
    val isProFx: Boolean
        get() = fxDataModel.fx.isProItem ?: false
}
