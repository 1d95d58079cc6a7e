package com.elvalia.magiclib.ui.magic

/**
 * The default styleId "none" is the key selectItemByStyleId matches for this row.
 */
data class NoneItemViewState(
    var bitmapPath: String? = null,
    override val styleId: String = "none",
    override var isSelected: Boolean
) : ItemViewState(isSelected, styleId, false) {

    /**
     * The none row shows the photo itself.
     */
    fun getIconPath(): String? = bitmapPath
}
