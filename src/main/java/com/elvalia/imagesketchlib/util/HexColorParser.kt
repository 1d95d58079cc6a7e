/*
 * Converts color strings to packed color ints in input order; Color.parseColor throws on any
 * unparseable entry.
 */
package com.elvalia.imagesketchlib.util

import android.graphics.Color

object HexColorParser {

    fun parseColors(hexColorList: List<String>): IntArray {
        val colors = IntArray(hexColorList.size)
        hexColorList.forEachIndexed { index, hexColor ->
            colors[index] = Color.parseColor(hexColor)
        }
        return colors
    }
}
