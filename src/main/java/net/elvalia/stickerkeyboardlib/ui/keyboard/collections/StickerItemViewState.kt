package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import com.elvalia.stickerlibdata.data.Sticker
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize

/**
 * A sticker row of a keyboard page with the size its preview is shown at.
 */
data class StickerItemViewState(val sticker: Sticker, val imagePreviewSize: ImagePreviewSize)
