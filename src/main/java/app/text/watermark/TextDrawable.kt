/*
 * Draws one line of styled text centered in its bounds through TextMeasurer; setText re-measures,
 * then invalidates so the host redraws.
 */
package app.text.watermark

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.abs
import textstyle.TextStyle

class TextDrawable(private val textStyle: TextStyle) : Drawable() {

    private var layout = TextMeasurer(textStyle)
    private val bounds = RectF()

    fun setText(text: String) {
        layout.setText(text)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // getIntrinsicWidth reads this copy, so before the first draw its width is zero and only
        // the X offset counts.
        bounds.set(getBounds())

        layout.draw(canvas, bounds.centerX(), bounds.centerY())
    }

    override fun setAlpha(alpha: Int) {}

    override fun getOpacity() = PixelFormat.OPAQUE

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getIntrinsicWidth(): Int {
        return (bounds.width() + abs(textStyle.offsetX)).toInt()
    }

    override fun getIntrinsicHeight(): Int {
        // Uses the text size, not the measured glyph height: size 40 with offsetY -6 gives 46.
        return (textStyle.textSize + abs(textStyle.offsetY)).toInt()
    }
}
