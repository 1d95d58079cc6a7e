/*
 * Draws a text sticker onto a Canvas in one of two forms, a rounded-background box or a frame,
 * with an optional selection border and icons. Each draw concatenates the motion matrix and draws
 * the background under its own matrix. It then draws up to three text layouts under the text
 * matrix, in the order shadow, stroke and front. Layouts come from createLayout, which caches them
 * in StaticLayoutCache under the model's key plus a suffix, so the key must change whenever the
 * text, paint, width or alignment change. Every save is paired with restoreToCount in a finally
 * block, so the canvas state stays balanced even when a draw throws.
 */
package com.elvalia.texteditorlib.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.abs

internal fun drawLayout(
    staticLayout: StaticLayout,
    canvas: Canvas,
    motionMatrix: Matrix
) {
    // Restoring in finally undoes the concat even if draw throws, so matrices do not pile up
    // across layers.
    val saveCount = canvas.save()
    canvas.concat(motionMatrix)
    try {
        staticLayout.draw(canvas)
    } finally {
        canvas.restoreToCount(saveCount)
    }
}

internal fun Canvas.drawTextModel(
    textModel: TextModel,
    showControls: Boolean,
    topLeftBitmap: Bitmap?,
    topRightBitmap: Bitmap?,
    bottomLeftBitmap: Bitmap?,
    bottomRightBitmap: Bitmap?,
    rotateBitmap: Bitmap?,
    isLocked: Boolean = false,
    motionMatrix: Matrix = Matrix()
) {
    // A negative width or empty text draws nothing at all, not even the background.
    if (textModel.textWidth < 0F || textModel.text.isEmpty()) {
        return
    }

    val saveModel = save()
    concat(motionMatrix)
    try {
        val backMatrix: Matrix = textModel.backgroundMatrix

        val privateSave = save()
        concat(backMatrix)
        try {
            // The radius of 5 is in backgroundMatrix space, so the corners scale with the
            // background.
            drawRoundRect(textModel.backgroundRect, 5f, 5f, textModel.backgroundPaint)
        } finally {
            restoreToCount(privateSave)
        }

        // Drawn as shadow, then stroke, then front: later layers paint over earlier ones, so the
        // fill sits on top.
        if (textModel.isShadowEnabled) {
            val staticLayoutShadow = createLayout(
                textModel.textLayoutKey + "_shadow",
                textModel.text,
                textModel.shadowPaint,
                textModel.textWidth.toInt(),
                textModel.alignment,
                textModel.lineSpacingMultiplier
            )
            drawLayout(staticLayoutShadow, this, textModel.textMatrix)
        }

        if (textModel.isStrokeEnabled) {
            val staticLayoutStroke = createLayout(
                textModel.textLayoutKey + "_stroke",
                textModel.text,
                textModel.strokePaint,
                textModel.textWidth.toInt(),
                textModel.alignment,
                textModel.lineSpacingMultiplier
            )
            drawLayout(staticLayoutStroke, this, textModel.textMatrix)
        }

        val staticLayout = createLayout(
            textModel.textLayoutKey + "_front",
            textModel.text,
            textModel.textPaint,
            textModel.textWidth.toInt(),
            textModel.alignment,
            textModel.lineSpacingMultiplier
        )

        drawLayout(staticLayout, this, textModel.textMatrix)

        // All five bitmaps must be non-null here, or !! throws.
        if (showControls && !isLocked) {

            val viewMatrix: Matrix = textModel.backgroundMatrix

            val pSave = save()
            concat(viewMatrix)
            try {
                val strokePaint = textModel.borderPaint
                // Dividing by the combined scale keeps the border a fixed width on screen: a
                // borderWidth of 4 with background scale 2 and motion scale 1.5 gives a stroke of
                // 4 / 3 in local units, which the two matrices widen back to 4. This sets
                // strokeWidth on the model's own borderPaint.
                val scaleFactor = textModel.backgroundMatrix.getScale() * motionMatrix.getScale()
                strokePaint.strokeWidth = (textModel.borderWidth / scaleFactor)
                drawRect(textModel.backgroundRect, strokePaint)
            } finally {
                restoreToCount(pSave)
            }

            // Icons are drawn after the background matrix is restored, so their matrices apply
            // within the motion matrix alone.
            drawBitmap(topLeftBitmap!!, textModel.topLeftIconMatrix, textModel.iconPaint)
            drawBitmap(topRightBitmap!!, textModel.topRightIconMatrix, textModel.iconPaint)
            drawBitmap(bottomLeftBitmap!!, textModel.bottomLeftIconMatrix, textModel.iconPaint)
            drawBitmap(bottomRightBitmap!!, textModel.bottomRightIconMatrix, textModel.iconPaint)
            drawBitmap(rotateBitmap!!, textModel.rotateIconMatrix, textModel.iconPaint)
        }
    } finally {
        restoreToCount(saveModel)
    }
}

/**
 * Uses the same layering as drawTextModel for the frame form, but has no early return for empty
 * text or a negative width.
 */
internal fun Canvas.drawFrame(
    textModel: TextModel,
    showControls: Boolean,
    leftBitmap: Bitmap?,
    rightBitmap: Bitmap?,
    isLocked: Boolean = false,
    motionMatrix: Matrix
) {
    val saveModel = save()
    concat(motionMatrix)
    try {
        val backMatrix: Matrix = textModel.frameMatrix

        val privateSave = save()
        concat(backMatrix)
        try {
            drawRect(textModel.frameRect, textModel.framePaint)
        } finally {
            restoreToCount(privateSave)
        }

        if (textModel.isShadowEnabled) {
            val staticLayoutShadow = createLayout(
                textModel.frameLayoutKey + "_shadow",
                textModel.text,
                textModel.shadowPaint,
                textModel.frameTextWidth.toInt(),
                textModel.alignment,
                textModel.lineSpacingMultiplier
            )
            drawLayout(staticLayoutShadow, this, textModel.frameTextMatrix)
        }

        if (textModel.isStrokeEnabled) {
            val staticLayoutStroke = createLayout(
                textModel.frameLayoutKey + "_stroke",
                textModel.text,
                textModel.strokePaint,
                textModel.frameTextWidth.toInt(),
                textModel.alignment,
                textModel.lineSpacingMultiplier
            )
            drawLayout(staticLayoutStroke, this, textModel.frameTextMatrix)
        }

        val staticLayout = createLayout(
            textModel.frameLayoutKey + "_front",
            textModel.text,
            textModel.textPaint,
            textModel.frameTextWidth.toInt(),
            textModel.alignment,
            textModel.lineSpacingMultiplier
        )
        drawLayout(staticLayout, this, textModel.frameTextMatrix)

        if (showControls && !isLocked) {

            val viewMatrix: Matrix = textModel.frameMatrix

            val pSave = save()
            concat(viewMatrix)
            try {
                val strokePaint = textModel.borderPaint
                val scaleFactor = textModel.frameMatrix.getScale() * motionMatrix.getScale()
                strokePaint.strokeWidth = textModel.borderWidth / scaleFactor
                drawRect(textModel.frameRect, strokePaint)
            } finally {
                restoreToCount(pSave)
            }

            // Draws only two icons here, and both bitmaps must be non-null.
            drawBitmap(leftBitmap!!, textModel.leftIconMatrix, textModel.iconPaint)
            drawBitmap(rightBitmap!!, textModel.rightIconMatrix, textModel.iconPaint)
        }
    } finally {
        restoreToCount(saveModel)
    }
}

// Builds the layout once per key and reuses it from the cache afterwards.
private fun createLayout(
    key: String,
    text: CharSequence,
    textPaint: TextPaint,
    width: Int,
    alignment: Layout.Alignment,
    spacingAdd: Float,
): StaticLayout {
    // The lookup uses the key alone, so a cached layout is returned even if the text, paint or
    // width now differ.
    var staticLayout = StaticLayoutCache.getLayout(key)

    if (staticLayout == null) {
        // abs keeps a negative width from reaching the builder. The last argument goes to
        // setLineSpacing as the multiplier, so a value of 1.2 spaces lines at 1.2 times their
        // normal height. No padding is added above the first line or below the last.
        val layoutBuilder =
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, abs(width))
                .setAlignment(alignment)
                .setLineSpacing(0F, spacingAdd)
                .setIncludePad(false)

        staticLayout = layoutBuilder.build()
        StaticLayoutCache.putLayout(key, staticLayout)
    }

    return staticLayout
}

/**
 * Returns the same layout drawFrame uses for its front text, because the key and arguments match.
 */
internal fun createFrameLayout(textModel: TextModel) = createLayout(
    textModel.frameLayoutKey + "_front",
    textModel.text,
    textModel.textPaint,
    textModel.frameTextWidth.toInt(),
    textModel.alignment,
    textModel.lineSpacingMultiplier
)

/**
 * Does the same as createFrameLayout for the box form, matching drawTextModel's front layer.
 */
internal fun createTextLayout(textModel: TextModel) = createLayout(
    textModel.textLayoutKey + "_front",
    textModel.text,
    textModel.textPaint,
    textModel.textWidth.toInt(),
    textModel.alignment,
    textModel.lineSpacingMultiplier
)
