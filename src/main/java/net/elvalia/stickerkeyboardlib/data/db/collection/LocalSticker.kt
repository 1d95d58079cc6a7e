package net.elvalia.stickerkeyboardlib.data.db.collection

import net.elvalia.stickerkeyboardlib.data.Sticker

/**
 * Both fields default to empty strings; filePath may also be null.
 */
data class LocalSticker(
    var stickerUrl: String = "",
    var filePath: String? = ""
) : Sticker()
