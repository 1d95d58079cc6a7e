package backgrounditem

import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem

/**
 * The custom cell: the user's own photo as the background.
 */
data class PreviewItemModel(
    override val backgroundItem: BackgroundItem,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState(backgroundItem, isSelected, backgroundItemViewConfiguration)
