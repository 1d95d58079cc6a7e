package backgrounditem

import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem

/**
 * The removal cell: choosing it removes the background behind the person.
 */
data class BadgeItemModel(
    override val backgroundItem: BackgroundItem,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState(backgroundItem, isSelected, backgroundItemViewConfiguration)
