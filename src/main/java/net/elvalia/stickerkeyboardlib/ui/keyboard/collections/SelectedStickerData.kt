package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import com.elvalia.stickerlibdata.data.Sticker

/**
 * A sticker picked from the keyboard with the category and collection it was picked from.
 */
data class SelectedStickerData(val sticker: Sticker, val categoryId: String, val collectionId: Int)
