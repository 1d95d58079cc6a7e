package com.elvalia.texteditorlib.ui.data.model

import com.elvalia.texteditorlib.sticker.Mode

/**
 * Where a text stands on the photo (its matrix values, in photo pixels) and its mode, kept so the
 * text can be built again in place.
 */
data class TextStateData(val mode: Mode, val matrixValues: FloatArray) {

    /**
     * FloatArray compares by identity, so equality and hash both use the array contents and must
     * stay in step.
     */
    override fun equals(other: Any?): Boolean =
        other is TextStateData && mode == other.mode && matrixValues.contentEquals(other.matrixValues)

    override fun hashCode(): Int = 31 * mode.hashCode() + matrixValues.contentHashCode()
}
