/*
 * Holds the state of one text placed on a photo and keeps its paints, bounds and control-icon
 * positions in step with it. A style update changes a field, measure() recomputes size and bounds,
 * and updatePaints() rebuilds shaders and the shadow, each renewing the version behind the cache
 * keys. Gestures edit textMatrix in photo pixels, turning view coordinates back through the
 * container's display matrix, and then reposition the icon matrices. commit() then snapshots mode
 * and matrix into textStateData. The frame and background getters are aliases of textMatrix and
 * backgroundRect, so all of them share one placement.
 */
package com.elvalia.texteditorlib.sticker

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint
import android.view.MotionEvent
import com.elvalia.texteditorlib.sticker.shader.ShaderData
import com.elvalia.texteditorlib.ui.data.model.TextStateData
import com.elvalia.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorFontData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import tm.TextAlignmentMapper
import kotlin.math.max
import kotlin.math.min

/**
 * One text on the photo. Its layout is placed on the photo by [textMatrix] (layout pixels to photo
 * pixels); the container's display matrix takes photo pixels to the view, so touches (view pixels)
 * are mapped back through it. Every change that alters the drawn layout renews [textLayoutKey].
 */
class TextModel(
    val id: Int,
    text: String,
    private val textSize: Float,
    typeface: Typeface?,
    staticLayoutAlignment: Layout.Alignment,
    lineSpacing: Float,
    charSpacing: Float,
    private val isAlignedCenter: Boolean,
    private val cornerRadius: Float,
    private var shadowRadius: Float,
    private var shadowRadiusMax: Int,
    private var shadowDx: Float,
    private var shadowDy: Float,
    private val shadowDistanceMin: Float,
    private var strokeShaderData: ShaderData?,
    private var strokeWidth: Int,
    private var shadowShaderData: ShaderData,
    private var shadowOpacity: Float,
    private var backgroundShaderData: ShaderData?,
    private var fontShaderData: ShaderData,
    private val fontShaderMaxOffset: Int,
    private val actionButtonConfig: ActionButtonConfig,
    private var mode: Mode,
    containerSize: ContainerData,
    stateData: TextStateData?
) {
    var text: String = text
        private set

    private var container: ContainerData = containerSize

    var alignment: Layout.Alignment = staticLayoutAlignment
        private set

    /**
     * A spacing of 0.2 gives a multiplier of 1.2; updateAlignment later replaces it with the
     * data's default value plus its spacing.
     */
    var lineSpacingMultiplier: Float = 1F + lineSpacing
        private set

    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val strokePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val shadowPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = actionButtonConfig.controlStrokeColor
    }
    val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    val borderWidth: Float = actionButtonConfig.controlStrokeWidth

    /** Layout pixels to photo pixels. */
    val textMatrix = Matrix()
    /**
     * These getters return the same Matrix object, so a change made through any one of them moves
     * text, background and frame together.
     */
    val backgroundMatrix: Matrix get() = textMatrix
    val frameMatrix: Matrix get() = textMatrix
    val frameTextMatrix: Matrix get() = textMatrix

    var textWidth = 0F
        private set
    private var textHeight = 0F
    val frameTextWidth: Float get() = textWidth

    val backgroundRect = RectF()
    /**
     * The frame shares the background rectangle, padding included.
     */
    val frameRect: RectF get() = backgroundRect

    val topLeftIconMatrix = Matrix()
    val topRightIconMatrix = Matrix()
    val bottomLeftIconMatrix = Matrix()
    val bottomRightIconMatrix = Matrix()
    val rotateIconMatrix = Matrix()
    /**
     * The left and right icons reuse the top-left and bottom-right corner matrices and have no
     * positions of their own.
     */
    val leftIconMatrix: Matrix get() = topLeftIconMatrix
    val rightIconMatrix: Matrix get() = bottomRightIconMatrix

    /** Process-wide, so a model put in under an id already used never meets the old model's cached layouts. */
    private var version = 0
    /**
     * Both keys change whenever measure() or updatePaints() takes a fresh number from lastVersion.
     */
    val textLayoutKey: String get() = "text_${id}_$version"
    val frameLayoutKey: String get() = "frame_${id}_$version"

    /**
     * A shadow needs some opacity and also either a blur or an offset; zero radius with no offset
     * counts as off.
     */
    val isShadowEnabled: Boolean
        get() = shadowOpacity > 0F && (shadowRadius > 0F || shadowDx != 0F || shadowDy != 0F)

    val isStrokeEnabled: Boolean
        get() = strokeShaderData != null && strokeWidth > 0

    var textStateData: TextStateData? = stateData
        private set

    /**
     * lastTouch keeps the previous touch in photo pixels between down and move events; point is
     * scratch space that updateIcons reuses.
     */
    private val lastTouch = FloatArray(2)
    private val point = FloatArray(2)

    init {
        textPaint.textSize = textSize
        textPaint.typeface = typeface
        textPaint.letterSpacing = charSpacing
        // set copies size, typeface and letter spacing from textPaint, so the stroke and shadow
        // paints are copied only after those three are set.
        strokePaint.set(textPaint)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        shadowPaint.set(textPaint)
        // Order matters: placement and shaders need textWidth, textHeight and backgroundRect from
        // measure(), and a saved matrix is used instead of a fresh placement.
        measure()
        val savedState = stateData
        if (savedState != null) {
            textMatrix.setValues(savedState.matrixValues)
        } else {
            placeInContainer()
        }
        updatePaints()
        commit()
    }

    /** Width of the longest line, height of the laid-out text; the key changes with them. */
    private fun measure() {
        // Widest line plus a tenth of the text size, never below 1 so placeInContainer can divide
        // by it; size 40 with a widest line of 200 gives 204, and empty text gives 5.
        textWidth = text.split("\n").maxOf { textPaint.measureText(it) }.coerceAtLeast(1F) + textPaint.textSize * 0.1F
        // The version is renewed before createTextLayout(this) builds the layout whose height is
        // read.
        version = ++lastVersion
        textHeight = createTextLayout(this).height.toFloat()
        // Padding is 15% of the initial text size on every side; size 40 gives 6, so the box spans
        // -6 to width + 6.
        val padding = textSize * 0.15F
        backgroundRect.set(-padding, -padding, textWidth + padding, textHeight + padding)
        updateIcons()
    }

    /** Centred on the photo, at most 80% of its width. */
    private fun placeInContainer() {
        val bounds = container.containerSize
        textMatrix.reset()
        // With an empty container the matrix stays identity, leaving the text at the photo origin
        // at layout size.
        if (bounds.isEmpty) return
        // This only shrinks, never enlarges: a photo 1000 wide with text 1000 wide gives scale
        // min(1, 800/1000) = 0.8, and x becomes centreX minus 400, which centres the scaled text.
        val scale = min(1F, bounds.width() * 0.8F / textWidth)
        textMatrix.postScale(scale, scale)
        // Vertically the text is centred only when isAlignedCenter; otherwise its top sits on the
        // photo's top edge.
        textMatrix.postTranslate(
            bounds.centerX() - textWidth * scale / 2F,
            if (isAlignedCenter) bounds.centerY() - textHeight * scale / 2F else bounds.top
        )
    }

    private fun updatePaints() {
        // Shaders span the text box from the origin; the height is at least 1 so the rectangle is
        // never empty.
        val rect = RectF(0F, 0F, textWidth, max(textHeight, 1F))
        textPaint.shader = fontShaderData.createShader(rect)
        // White keeps the paint's current alpha, so an opacity set by updateColorFont survives
        // this rebuild.
        textPaint.color = Color.argb(textPaint.alpha, 255, 255, 255)

        strokePaint.strokeWidth = strokeWidth.toFloat()
        strokePaint.shader = strokeShaderData?.createShader(rect)

        // The shadow layer is the glyphs' shadow, offset and blurred; the glyphs of this paint lie
        // under the front text.
        val shadowColor = (shadowShaderData as? ShaderData.Color)?.firstColor ?: Color.BLACK
        // Opacity is clamped to 0..1 and scaled to 0..255; 0.5 gives 127.
        val shadowAlpha = (255 * shadowOpacity.coerceIn(0F, 1F)).toInt()
        shadowPaint.color = shadowColor
        shadowPaint.alpha = shadowAlpha
        // The radius is clamped to the slider maximum (at least 1) and divided by 10; radius 25
        // gives 2.5, and anything under 10 ends up as 1 below.
        val blur = shadowRadius.coerceIn(0F, shadowRadiusMax.toFloat().coerceAtLeast(1F)) / 10F
        // shadowOffset turns slider values into pixels: dx 5 at text size 40 gives 20.
        shadowPaint.setShadowLayer(
            max(blur, 1F), shadowOffset(shadowDx), shadowOffset(shadowDy),
            Color.argb(shadowAlpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor))
        )

        val background = backgroundShaderData
        backgroundPaint.shader = background?.createShader(backgroundRect)
        // Without background data the paint is fully transparent; with it, white keeps the current
        // alpha under the shader.
        backgroundPaint.color = if (background == null) Color.TRANSPARENT else Color.argb(backgroundPaint.alpha, 255, 255, 255)
        // A fresh version here makes every style change renew the cache keys, including changes
        // that leave the size alone.
        version = ++lastVersion
    }

    private fun updateIcons() {
        val size = actionButtonConfig.bitmapSize
        val corners = listOf(
            topLeftIconMatrix to (backgroundRect.left to backgroundRect.top),
            topRightIconMatrix to (backgroundRect.right to backgroundRect.top),
            bottomLeftIconMatrix to (backgroundRect.left to backgroundRect.bottom),
            bottomRightIconMatrix to (backgroundRect.right to backgroundRect.bottom),
            rotateIconMatrix to (backgroundRect.right to backgroundRect.centerY())
        )
        // Each point of backgroundRect is mapped from layout to photo pixels and then shifted back
        // by half the bitmap size, so the bitmap is centred on it; the rotate icon sits at the
        // middle of the right edge.
        corners.forEach { (matrix, corner) ->
            point[0] = corner.first
            point[1] = corner.second
            textMatrix.mapPoints(point)
            matrix.setTranslate(point[0] - size / 2F, point[1] - size / 2F)
        }
    }

    /** The shadow's offset grows with the text: the slider's unit is a tenth of the text size. */
    private fun shadowOffset(value: Float) = value * textSize / 10F

    /**
     * This only swaps the container; unless shouldMove is set, the text keeps its photo-pixel
     * placement and only the mapping to the view changes.
     */
    fun updateContainer(sizeRect: ContainerData, shouldMove: Boolean) {
        container = sizeRect
        if (shouldMove) {
            placeInContainer()
            updateIcons()
        }
    }

    /** Maps a view point to layout pixels. */
    private fun toLayout(x: Float, y: Float): FloatArray {
        // Layout to photo, then photo to view, inverted to go back from the view;
        // Matrix(textMatrix) makes a copy, so textMatrix itself is left untouched.
        val toView = Matrix(textMatrix).apply { postConcat(container.displayMatrix) }
        val inverse = Matrix()
        toView.invert(inverse)
        val mapped = floatArrayOf(x, y)
        inverse.mapPoints(mapped)
        return mapped
    }

    /** Maps a view point to photo pixels. */
    private fun toPhoto(x: Float, y: Float): FloatArray {
        val inverse = Matrix()
        container.displayMatrix.invert(inverse)
        val mapped = floatArrayOf(x, y)
        inverse.mapPoints(mapped)
        return mapped
    }

    /**
     * Hit testing uses the padded background box in layout pixels, so the inverse mapping accounts
     * for rotation and scale.
     */
    fun containsPoint(x: Float, y: Float): Boolean {
        val mapped = toLayout(x, y)
        return backgroundRect.contains(mapped[0], mapped[1])
    }

    /**
     * A text answers only for the area that matches its mode: normal text in NORMAL, snap text in
     * SNAP.
     */
    fun isOnTextArea(textArea: TextArea, x: Float, y: Float): Boolean = when (textArea) {
        TextArea.NORMAL_TEXT -> mode == Mode.NORMAL && containsPoint(x, y)
        TextArea.SNAP_TEXT -> mode == Mode.SNAP && containsPoint(x, y)
    }

    fun isOnActionButton(actionButton: ActionButton, x: Float, y: Float): Boolean {
        val matrix = when (actionButton) {
            ActionButton.TOP_LEFT, ActionButton.SNAP_CANCEL -> topLeftIconMatrix
            ActionButton.TOP_RIGHT -> topRightIconMatrix
            ActionButton.BOTTOM_LEFT -> bottomLeftIconMatrix
            ActionButton.BOTTOM_RIGHT, ActionButton.SNAP_TO_NORMAL -> bottomRightIconMatrix
            ActionButton.RIGHT -> rotateIconMatrix
        }
        // Snap buttons count only in SNAP mode and all other buttons only outside it; the two
        // booleans must be equal for the check to go on.
        if ((actionButton == ActionButton.SNAP_CANCEL || actionButton == ActionButton.SNAP_TO_NORMAL) != (mode == Mode.SNAP)) {
            return false
        }
        val photoPoint = toPhoto(x, y)
        val values = FloatArray(9)
        matrix.getValues(values)
        // Icon matrices hold the bitmap's top-left corner in photo pixels, so adding half the
        // bitmap size gives its centre.
        val half = actionButtonConfig.bitmapSize / 2F
        val centerX = values[Matrix.MTRANS_X] + half
        val centerY = values[Matrix.MTRANS_Y] + half
        // The reach is half the larger of button and bitmap size in view pixels, divided by the
        // display scale to get photo pixels; a button of 48 at scale 2 gives 48 / 2 / 2 = 12 each
        // way around the centre.
        val reach = max(actionButtonConfig.buttonSize, actionButtonConfig.bitmapSize) / 2F /
            container.displayMatrix.getScale().coerceAtLeast(0.0001F)
        return photoPoint[0] in centerX - reach..centerX + reach && photoPoint[1] in centerY - reach..centerY + reach
    }

    /** Down starts a drag; each move shifts the text by the finger's way. */
    fun handleTouch(event: MotionEvent) {
        // Up and cancel commit the state; a move with no prior down uses whatever lastTouch holds,
        // which starts at zeros.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val photoPoint = toPhoto(event.x, event.y)
                lastTouch[0] = photoPoint[0]
                lastTouch[1] = photoPoint[1]
            }
            MotionEvent.ACTION_MOVE -> handleMove(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> commit()
        }
    }

    fun handleMove(event: MotionEvent) {
        val photoPoint = toPhoto(event.x, event.y)
        // Deltas are taken in photo pixels, so the text follows the finger at any zoom.
        textMatrix.postTranslate(photoPoint[0] - lastTouch[0], photoPoint[1] - lastTouch[1])
        lastTouch[0] = photoPoint[0]
        lastTouch[1] = photoPoint[1]
        updateIcons()
    }

    /**
     * Gestures go through the plain touch path; actions the when does not list, such as pointer
     * down and up, do nothing.
     */
    fun handleGesture(event: MotionEvent) = handleTouch(event)

    private fun center(): FloatArray {
        // The centre of the padded box, mapped to photo pixels, is the pivot for scale.
        val centerPoint = floatArrayOf(backgroundRect.centerX(), backgroundRect.centerY())
        textMatrix.mapPoints(centerPoint)
        return centerPoint
    }

    fun scale(scaleFactor: Float) {
        val centerPoint = center()
        // Scaling about that centre keeps the text in place; a factor of 2 doubles it around its
        // middle.
        textMatrix.postScale(scaleFactor, scaleFactor, centerPoint[0], centerPoint[1])
        updateIcons()
    }

    /** Rotates by angle degrees about the view point (cx, cy). */
    fun transform(angle: Float, cx: Float, cy: Float) {
        // The pivot is turned from view into photo pixels because textMatrix works in photo
        // pixels.
        val pivot = toPhoto(cx, cy)
        textMatrix.postRotate(angle, pivot[0], pivot[1])
        updateIcons()
    }

    /** Moves by a view distance. */
    fun translate(dx: Float, dy: Float) {
        // A view distance divided by the display scale is a photo distance: 20 at scale 2 moves
        // 10; the floor keeps the division away from zero.
        val scale = container.displayMatrix.getScale().coerceAtLeast(0.0001F)
        textMatrix.postTranslate(dx / scale, dy / scale)
        updateIcons()
    }

    fun commit() {
        // Gestures change textMatrix directly, and textStateData reflects them only after commit
        // copies the mode and all nine values.
        val values = FloatArray(9)
        textMatrix.getValues(values)
        textStateData = TextStateData(mode, values)
    }

    fun updateText(text: String) {
        this.text = text
        // A new text needs measuring before the shaders are rebuilt, because they are sized to the
        // new box.
        measure()
        updatePaints()
    }

    fun updateMode(mode: Mode) {
        this.mode = mode
        commit()
    }

    fun updateTypeface(typeface: Typeface?) {
        textPaint.typeface = typeface
        strokePaint.typeface = typeface
        shadowPaint.typeface = typeface
        // All three paints take the typeface so stroke and shadow stay on the glyphs.
        measure()
        updatePaints()
    }

    fun updateAlignment(alignmentData: TextStyleAlignmentData) {
        alignment = TextAlignmentMapper.toLayoutAlignment(alignmentData.alignmentType)
        // Letter spacing goes to all three paints so stroke and shadow line up with the front
        // glyphs.
        lineSpacingMultiplier = alignmentData.lineSpacingDefaultValue + alignmentData.lineSpacing
        listOf(textPaint, strokePaint, shadowPaint).forEach { it.letterSpacing = alignmentData.letterSpacing }
        measure()
        updatePaints()
    }

    fun updateColorBackground(colorBackgroundData: TextStyleColorBackgroundData) {
        backgroundShaderData = colorBackgroundData.shaderData
        updatePaints()
        // Opacity is clamped to 0..1 and scaled to 0..255; 0.4 gives 102.
        backgroundPaint.alpha = (255 * colorBackgroundData.opacity.coerceIn(0F, 1F)).toInt()
    }

    fun updateColorFont(colorFontData: TextStyleColorFontData) {
        fontShaderData = colorFontData.shaderData
        updatePaints()
        // The alpha is clamped to 0..255, and later rebuilds in updatePaints keep it.
        textPaint.alpha = colorFontData.alpha.toInt().coerceIn(0, 255)
    }

    fun updateColorStroke(colorStrokeData: TextStyleColorStrokeData) {
        strokeShaderData = colorStrokeData.shaderData
        // A width of 0 or missing shader data turns the stroke off through isStrokeEnabled.
        strokeWidth = colorStrokeData.width.toInt()
        updatePaints()
    }

    fun updateShadowColor(shadowColorData: TextStyleShadowColorData) {
        shadowShaderData = shadowColorData.shaderData
        // Opacity 0 turns the shadow off through isShadowEnabled.
        shadowOpacity = shadowColorData.opacity
        updatePaints()
    }

    fun updateShadowPosition(shadowPositionData: TextStyleShadowPositionData) {
        shadowDx = shadowPositionData.shadowHorizontalValue
        shadowDy = shadowPositionData.shadowVerticalValue
        updatePaints()
    }

    fun updateShadowAdjust(shadowAdjustData: TextStyleShadowAdjustData) {
        shadowRadius = shadowAdjustData.value
        // The maximum bounds the radius clamp in updatePaints.
        shadowRadiusMax = shadowAdjustData.maxValue.toInt()
        updatePaints()
    }

    private companion object {
        /**
         * Shared by every model, so no two renewals, in one model or across models, produce the
         * same key number.
         */
        var lastVersion = 0
    }
}
