package com.elvalia.magiclib.ui.magic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the magic screen opens on and keeps across re-creation: the photo (decoded up to
 * maxBitmapSize) and the copy saved on the first load, the style to select, where the screen was
 * opened from (1: from a PRO entry) and the folder of its styled results.
 */
@Parcelize
class MagicImageFragmentSavedState(
    private val sourcePath: String,
    private val maxSize: Int,
    private val styleId: String?,
    private val entry: Int,
    private val magicFolder: String,
    private var bitmapPath: String? = null
) : Parcelable {

    fun sourceUri(): String = sourcePath

    fun maxBitmapSize(): Int = maxSize

    /**
     * Null means no style was requested.
     */
    fun selectedItemId(): String? = styleId

    fun entryPoint(): Int = entry

    fun fileMagicFolder(): String = magicFolder

    fun currentBitmapPath(): String? = bitmapPath

    /**
     * bitmapPath is the only field that changes after construction; it is null until set here.
     */
    fun setCurrentBitmapPath(path: String) {
        bitmapPath = path
    }
}
