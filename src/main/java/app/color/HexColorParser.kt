/*
 * Converts color strings to packed color ints in list order using Color.parseColor, which throws
 * on any unparseable entry.
 */
package app.color

import android.graphics.Color

object HexColorParser {
    fun parseColors(hexColorList: List<String>): IntArray {
        val colors = IntArray(hexColorList.size)
        var index = 0
        for (hex in hexColorList) {
            colors[index++] = Color.parseColor(hex)
        }
        return colors
    }
}
