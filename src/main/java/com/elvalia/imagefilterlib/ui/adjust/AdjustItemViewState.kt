package com.elvalia.imagefilterlib.ui.adjust

import com.elvalia.filterdatalib.zalvevex.model.AvailableType
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.imagefilterlib.ui.FilterValue

/**
 * One adjust row: the catalogue item, its value (the slider's) and whether it is the row the slider
 * shows. Every adjust item is drawn at its own value, several at once.
 */
class AdjustItemViewState(
    var adjustItem: BaseFilterModel,
    val defaultFilterValue: FilterValue,
    var filterValue: FilterValue,
    var isSelected: Boolean
) {

    /**
     * Anything other than AvailableType.FREE counts as premium, so any further availability type
     * is treated as premium too.
     */
    val isPremium: Boolean get() = adjustItem.availableType != AvailableType.FREE

    /** At its default value an adjust item leaves the photo as it is. */
    val isChanged: Boolean get() = filterValue != defaultFilterValue
}
