/*
 * Holds a size input type with its mutable width and height.
 */
package app.crop.sizeinput

import com.elvalia.croppylib.inputview.SizeInputViewType

data class SizeInputData(
    val type: SizeInputViewType,
    var width: Float,
    var height: Float
)
