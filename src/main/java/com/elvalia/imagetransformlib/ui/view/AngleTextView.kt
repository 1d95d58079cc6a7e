/*
 * Shows an angle value as a rounded badge with a circular reset button, and draws nothing while
 * the value is zero. setText turns its input into either the sentinel "0.0" or a two-decimal
 * string, and onDraw tests that sentinel before painting. applyAttributes runs from init and sets
 * circleRadius. onSizeChanged later uses that radius to build the border rectangle and the scaled
 * reset icon, which onDraw and onTouchEvent depend on. onTouchEvent tints the circle and border
 * while pressed inside the badge, and calls OnResetListener on a release inside it.
 */
package com.elvalia.imagetransformlib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import si.ColorIds
import si.StringResources
import si.StyleableIds

class AngleTextView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Fired only when a touch lifts inside rect.
    interface OnResetListener {
        fun onReset()
    }

    private var textWidth = 0f
    // Sets the icon size in onSizeChanged as twice the truncated radius, so a radius of 18 gives a
    // 36x36 bitmap.
    private var circleRadius = 0f
    // Both rect and resetImage are assigned in onSizeChanged; onDraw reads them only when text is
    // not "0.0".
    private lateinit var rect: RectF
    private lateinit var resetImage: Bitmap

    private val textPaint = TextPaint2()
    private val circlePaint = FillPaint()
    private val borderPaint = StrokePaint()
    private val bitmapPaint = XorPaint()
    // "0.0" is the hidden state; setText stores exactly this string for any zero.
    private var text: String = "0.0"

    private var resetListener: OnResetListener? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text != "0.0") {
            canvas.drawRoundRect(
                rect,
                30f,
                30f,
                borderPaint
            )
            // TextPaint2 centres text, so x is the middle: with width 200 and height 60, the text
            // is centred at x 90 with baseline y 40.
            canvas.drawText("${text}°", width / 2f - 10, height / 2f + 10, textPaint)
            canvas.drawCircle(width - 30f, height / 2f, circleRadius, circlePaint)
            // Offsetting by circleRadius centres the icon on the circle: width 200 and radius 18
            // give a left edge of 152.
            canvas.drawBitmap(
                resetImage, width - 30f - circleRadius,
                height / 2f - circleRadius,
                bitmapPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A 3px inset keeps the 1px stroke inside the view; rect is also the touch hit area.
        rect = RectF(3f, 3f, w - 3f, h - 3f)
        resetImage = BitmapFactory.decodeResource(resources, StringResources.ic_reset)
        resetImage = Bitmap.createScaledBitmap(
            resetImage,
            2 * circleRadius.toInt(),
            2 * circleRadius.toInt(),
            true
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Down tints; move tints only while inside rect; every other action, up and cancel
        // included, resets to white.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            circlePaint.color =
                resources.getColor(ColorIds.image_transform_lib_selected_tint_color)
            borderPaint.color = circlePaint.color
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            if (rect.contains(event.x, event.y)) {
                circlePaint.color =
                    resources.getColor(ColorIds.image_transform_lib_selected_tint_color)
                borderPaint.color = circlePaint.color
            } else {
                circlePaint.color = Color.WHITE
                borderPaint.color = Color.WHITE
            }
        } else {
            circlePaint.color = Color.WHITE
            borderPaint.color = Color.WHITE
        }
        if (event?.action == MotionEvent.ACTION_UP) {
            if (rect.contains(event.x, event.y)) {
                resetListener?.onReset()
            }
        }
        invalidate()
        // Returning true for every event keeps move and up events arriving after down.
        return true
    }

    fun setOnResetListener(resetListener: OnResetListener) {
        this.resetListener = resetListener
    }

    fun setText(text: String) {
        // Any zero value, negative zero included, is stored as "0.0" so the badge hides.
        if (text.toDouble() == 0.0) {
            this.text = "0.0"
        } else {
            // Uses the default locale, so "7" becomes "7.00" where the decimal mark is a dot.
            this.text = String.format("%.2f", text.toDouble())
        }
        invalidate()
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        // With no attributes only the radius is set; textSize keeps TextPaint2's 30.
        if (attributeSet == null) {
            circleRadius = 18f
            return
        }

        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.AngleTextView)
        // Without attributes the other defaults stay, and the radius falls back to 18 so the
        // scaled bitmap is never 0x0.
        circleRadius = typedArray.getDimensionPixelSize(
            StyleableIds.AngleTextView_circleRadius,
            18
        ).toFloat()
        textPaint.textSize = typedArray.getDimensionPixelSize(
            StyleableIds.AngleTextView_textSize, 30
        ).toFloat()
        textWidth = typedArray.getDimensionPixelSize(
            StyleableIds.AngleTextView_textWidth, 20
        ).toFloat()
        typedArray.recycle()
    }

    // This init comes after the property initializers, so textPaint already exists when
    // applyAttributes sets its size.
    init {
        applyAttributes(attrs)
    }
}
