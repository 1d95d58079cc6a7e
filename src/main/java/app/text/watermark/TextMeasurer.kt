/*
 * Measures and draws one line of text with a Paint set up from the TextStyle; setText caches half
 * the advance width and half the glyph-bounds height, so draw can center the text without
 * measuring again.
 */
package app.text.watermark

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import textstyle.TextStyle

class TextMeasurer internal constructor(private val textStyle: TextStyle) {
    private var text: String? = null
    private var halfWidth = 0f
    private var halfHeight = 0f

    private val bounds = Rect()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Draws the text centered on the given point, shifted by the style's offsets
    fun draw(canvas: Canvas, parentCenterX: Float, parentCenterY: Float) {
        // A null text draws nothing; adding halfHeight puts the baseline below center, e.g. center
        // 100 and bounds height 20 give baseline 110.
        canvas.drawText(
            text ?: return,
            parentCenterX - halfWidth + textStyle.offsetX,
            parentCenterY + halfHeight + textStyle.offsetY,
            paint
        )
    }

    fun setText(text: String?) {
        this.text = text
        paint.getTextBounds(
            text,
            0,
            text?.length ?: 0,
            bounds
        )

        halfWidth = paint.measureText(this.text) / 2f
        halfHeight = bounds.height() / 2f
    }

    init {
        paint.textSize = textStyle.textSize
        paint.color = textStyle.color
        paint.typeface = textStyle.typeface
        paint.style = Paint.Style.FILL
    }
}
