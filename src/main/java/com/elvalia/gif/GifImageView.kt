package com.elvalia.gif

import android.content.Context
import android.graphics.Bitmap
import com.elvalia.canvastext.BaseData
import com.elvalia.sticker.StickerView
import java.io.File

/**
 * A GIF sticker: shown by its first frame like any sticker; a video editor hands it the GIF file
 * (and its path) to keep with the sticker.
 */
class GifImageView(
    context: Context,
    bitmap: Bitmap,
    data: BaseData?,
    removeIcon: Bitmap?,
    scaleIcon: Bitmap?,
    drawableRes: Int,
    filePath: String?
) : StickerView(context, bitmap, data, removeIcon, scaleIcon, drawableRes, filePath, false) {

    /**
     * Null until setFile is called, so readers must handle null.
     */
    var gifFile: File? = null
        private set
    var gifPath: String? = null
        private set

    /**
     * The file and the path are always set together, and only here.
     */
    fun setFile(file: File, path: String?) {
        gifFile = file
        gifPath = path
    }
}
