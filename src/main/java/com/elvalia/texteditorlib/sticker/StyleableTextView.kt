/*
 * Works across three coordinate spaces: each text model is in photo pixels,
 * container.displayMatrix takes the photo into the view, and the controller holds the texts and
 * their selection. Touches run through a small state machine. A down picks a button or a text and
 * fixes the reference distance and angle. Each move scales, turns or drags by the change since the
 * last event. The up commits the change or removes the text. Callbacks tell the host about
 * selection, removal and edit requests.
 */
package com.elvalia.texteditorlib.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import kotlin.math.hypot

/**
 * Shows the photo fitted in the view with its texts over it. A touch on a text selects it and drags
 * it; the selected text's top-left button removes it, its bottom-right button scales it and its
 * right button turns it. A tap on the selected text asks for its edit. [getResultBitmap] draws the
 * texts into a copy of the photo, in photo pixels.
 */
class StyleableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    val controller = TextStickerController()

    private var bitmap: Bitmap? = null
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val container = ContainerData.createDefault()

    private val density = resources.displayMetrics.density
    val actionButtonConfig = ActionButtonConfig(40F * density, 24F * density, Color.WHITE, 2F * density)

    /**
     * Five solid-colour squares of the configured bitmap size, handed in this order to
     * drawTextModel on every draw.
     */
    private val buttonBitmaps = listOf(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.CYAN).map {
        Bitmap.createBitmap(actionButtonConfig.bitmapSize.toInt(), actionButtonConfig.bitmapSize.toInt(), Bitmap.Config.ARGB_8888)
            .apply { eraseColor(it) }
    }

    private var touchState = TextTouchState.IDLE
    private var downX = 0F
    private var downY = 0F
    private var lastDistance = 0F
    private var lastAngle = 0F
    /**
     * Set once the finger goes more than 2 dp from the down point (e.g. 6 px at density 3), and it
     * stays set for the rest of the gesture.
     */
    private var moved = false
    /**
     * True when the down landed on the text that was already selected; if there is no move, the up
     * then asks for an edit.
     */
    private var wasSelected = false

    var onSelectionChanged: ((Int?) -> Unit)? = null
    var onTextRemoved: ((Int) -> Unit)? = null
    var onEditText: ((Int) -> Unit)? = null

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        updateContainer(false)
        invalidate()
    }

    fun getBitmap(): Bitmap? = bitmap

    /**
     * Adds (or rebuilds in place) the text of the style; the new text is selected.
     */
    fun addText(id: Int, textStyleData: TextStyleData) {
        controller.addText(
            id, textStyleData, controller.getStateData(id), actionButtonConfig, container, true
        )
        onSelectionChanged?.invoke(controller.getSelectedId())
        invalidate()
    }

    fun removeSelected() {
        // The id is read before removal, so onTextRemoved still gets it.
        val id = controller.getSelectedId() ?: return
        controller.removeSelected()
        onTextRemoved?.invoke(id)
        onSelectionChanged?.invoke(null)
        invalidate()
    }

    fun clearSelection() {
        controller.clearSelection()
        onSelectionChanged?.invoke(null)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateContainer(false)
    }

    /** The photo fitted to the view's centre. */
    private fun updateContainer(shouldMove: Boolean) {
        // Without a photo nothing changes, so setBitmap and onSizeChanged may come in either
        // order.
        val photo = bitmap ?: return
        val size = RectF(0F, 0F, photo.width.toFloat(), photo.height.toFloat())
        val matrix = Matrix()
        // Until the view has a size, the matrix stays identity, and onSizeChanged calls this again
        // once it does. CENTER scales uniformly to fit and centres: a 2000×1000 photo in a
        // 1000×1000 view scales by 0.5 and sits 250 px from the top.
        if (width > 0 && height > 0) {
            matrix.setRectToRect(size, RectF(0F, 0F, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        }
        container.updateContainer(size, matrix)
        controller.updateAllContainers(container, shouldMove)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val photo = bitmap ?: return
        canvas.drawBitmap(photo, container.displayMatrix, bitmapPaint)
        controller.getAllModels().forEach { model ->
            canvas.drawTextModel(
                model, controller.isSelected(model),
                buttonBitmaps[0], buttonBitmaps[1], buttonBitmaps[2], buttonBitmaps[3], buttonBitmaps[4],
                motionMatrix = container.displayMatrix
            )
        }
    }

    /** A copy of the photo with every text drawn in, without controls. */
    fun getResultBitmap(): Bitmap? {
        val photo = bitmap ?: return null
        // A mutable ARGB_8888 copy, so the Canvas can draw on it while the shown photo stays as it
        // is.
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        // No motion matrix is passed, so the texts land in photo pixels at the photo's full
        // resolution.
        controller.getAllModels().forEach { model ->
            canvas.drawTextModel(model, false, null, null, null, null, null)
        }
        return result
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
                // A button hit keeps the current selection; only other touches reselect.
                val button = controller.getActionButtonAt(event.x, event.y)
                touchState = when (button) {
                    ActionButton.TOP_LEFT -> TextTouchState.CANCEL_BUTTON
                    ActionButton.BOTTOM_RIGHT -> TextTouchState.SCALE_BUTTON
                    ActionButton.RIGHT -> TextTouchState.ROTATE_BUTTON
                    else -> {
                        wasSelected = controller.getSelectedId() != null &&
                            controller.getSelectedModel()?.containsPoint(event.x, event.y) == true
                        controller.selectAt(event.x, event.y)
                        onSelectionChanged?.invoke(controller.getSelectedId())
                        if (controller.getSelectedId() != null) TextTouchState.TEXT else TextTouchState.IMAGE
                    }
                }
                // The reference distance and angle come from the down point, so the first move
                // scales or turns only by what the finger moved since then.
                controller.getSelectedModel()?.let { model ->
                    val center = modelCenter(model)
                    lastDistance = hypot(event.x - center[0], event.y - center[1])
                    lastAngle = angle(event.x - center[0], event.y - center[1])
                }
                if (touchState == TextTouchState.TEXT) controller.dispatchTouch(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (hypot(event.x - downX, event.y - downY) > 2F * density) moved = true
                val model = controller.getSelectedModel()
                when (touchState) {
                    TextTouchState.TEXT -> controller.moveSelected(event)
                    TextTouchState.SCALE_BUTTON -> if (model != null) {
                        val center = modelCenter(model)
                        val distance = hypot(event.x - center[0], event.y - center[1])
                        // The scale factor is the ratio to the last distance, applied step by
                        // step: 100 to 150 px scales by 1.5, then 150 to 165 by 1.1. A zero
                        // distance (finger on the centre) is skipped so nothing divides by it.
                        if (lastDistance > 0F && distance > 0F) controller.scaleSelected(distance / lastDistance)
                        lastDistance = distance
                    }
                    TextTouchState.ROTATE_BUTTON -> if (model != null) {
                        val center = modelCenter(model)
                        // atan2 gives degrees in -180..180; the difference from the last event
                        // turns the text about its centre.
                        val angle = angle(event.x - center[0], event.y - center[1])
                        controller.transformSelected(angle - lastAngle, center[0], center[1])
                        lastAngle = angle
                    }
                    else -> Unit
                }
            }
            MotionEvent.ACTION_UP -> {
                when (touchState) {
                    TextTouchState.CANCEL_BUTTON -> removeSelected()
                    TextTouchState.TEXT -> {
                        // Only a still tap on an already selected text asks for an edit; a first
                        // tap just selects it.
                        controller.commitSelected()
                        if (!moved && wasSelected) controller.getSelectedId()?.let { onEditText?.invoke(it) }
                    }
                    else -> controller.commitSelected()
                }
                touchState = TextTouchState.IDLE
            }
            MotionEvent.ACTION_CANCEL -> touchState = TextTouchState.IDLE
        }
        // Returning true keeps the view receiving the rest of the gesture after the down.
        invalidate()
        return true
    }

    /** The text's centre in view pixels. */
    private fun modelCenter(model: TextModel): FloatArray {
        // Takes the background rect's centre in text space, maps it by textMatrix into photo
        // pixels, then by displayMatrix into the view, where the touches are.
        val center = floatArrayOf(model.backgroundRect.centerX(), model.backgroundRect.centerY())
        model.textMatrix.mapPoints(center)
        container.displayMatrix.mapPoints(center)
        return center
    }

    private fun angle(dx: Float, dy: Float) = Math.toDegrees(kotlin.math.atan2(dy, dx).toDouble()).toFloat()
}
