/*
 * Finds the narrowest visible character of a string by measuring each glyph's bounds with this
 * TextPaint.
 */
package editor.drawing

import android.graphics.Rect
import android.text.TextPaint

// Narrowest bounds width among the non-whitespace characters, at most 100.
fun TextPaint.minCharWidth(text: String): Float {
    // The starting value caps the result, so empty or all-whitespace text gives 100.
    var minCharWidth = 100f
    val rect = Rect()
    for (i in text.indices) {
        if (!text[i].isWhitespace()) {
            // These bounds enclose the drawn glyph only, not its advance, so thin glyphs report
            // small widths.
            getTextBounds(text.toCharArray(), i, 1, rect)
            if (rect.width() < minCharWidth) {
                minCharWidth = rect.width().toFloat()
            }
        }
    }
    return minCharWidth
}
