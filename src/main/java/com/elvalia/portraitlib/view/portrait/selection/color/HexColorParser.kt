/*
 * Turns hex colour strings into colour ints of the same length and order, one Color.parseColor
 * call each.
 */
package com.elvalia.portraitlib.view.portrait.selection.color

import android.graphics.Color

object HexColorParser {
    fun parseColors(hexColorList: List<String>): IntArray {
        val intColorList = IntArray(hexColorList.size)

        hexColorList.forEachIndexed { index, gradientColor ->
            intColorList[index] = Color.parseColor(gradientColor)
        }

        return intColorList
    }
}
