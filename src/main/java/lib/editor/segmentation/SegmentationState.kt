package lib.editor.segmentation

/**
 * Whether the item selected last is a PRO item.
 */
data class SegmentationState(val isSelectedItemPremium: Boolean)
