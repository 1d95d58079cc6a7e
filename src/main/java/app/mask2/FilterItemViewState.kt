/*
 * Pairs a filter model with a mutable selection flag, and derives from them a view visibility
 * (VISIBLE when selected, GONE otherwise) and the filter's origin.
 */
package app.mask2

import android.view.View
import com.elvalia.popartlib.model.FilterDataModel
import com.elvalia.popartlib.model.Origin

data class FilterItemViewState(
    val filter: FilterDataModel,
    var isSelected: Boolean,
) {

    val visibility get() = if (isSelected) View.VISIBLE else View.GONE

    val origin: Origin get() = filter.origin
}
