/*
 * Extends Sticker with a mutable URL and a nullable file path, both empty by default.
 */
package com.elvalia.stickerlibdata.data.db.collection

import com.elvalia.stickerlibdata.data.Sticker

data class LocalSticker(
    var stickerUrl: String = "",
    var filePath: String? = ""
) : Sticker()
