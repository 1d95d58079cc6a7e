/*
 * Holds one PhotoSlot per photo and draws them through drawCollage. onDraw calls it with the
 * on-screen box at scale 1, and createBitmapForSave calls it with a bitmap-sized box and its
 * scale, so screen and saved image share one drawing path. Touches go through the pinch and
 * rotation detectors, then onTouchEvent, which finds a photo with hitTest and hands taps to onTap
 * for selecting, swapping or bringing a photo forward. Slots, bitmaps and filterConfigs are
 * matched by index. Layout flags such as the scrapbook mode, grid lock and aspect ratio are read
 * from CollageFragment on each draw and touch.
 */
package com.elvalia.collagelib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.NinePatchDrawable
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.vector.BaseIcon
import app.vector.BlobIcon
import app.vector.PinwheelIcon
import app.vector.WaveIcon
import com.elvalia.canvastext.DecorateView
import com.elvalia.imagefilterlib.PresetFilterConfig
import com.elvalia.sticker.StickerView
import shapes.GlyphBase
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.hypot
import kotlin.math.sqrt

/**
 * Lays out and draws the photos: in the frames of GlyphBase's catalogues (cells as fractions of
 * the collage box), or, in the scrapbook, as free photos with a shadow, a remove and a scale
 * handle. Behind them: a colour, pattern, gradient or picked image, or the blurred photo (blur
 * collage, with cascaded copies). The collage box takes the fragment's aspect ratio; the photos'
 * area inside it shrinks with the collage size. Borders take BaseIcon's width and colour.
 */
class CollageView(
    context: Context,
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val bitmaps: ArrayList<Bitmap?>,
    private val shadowDrawable: NinePatchDrawable?,
    private val removeBitmap: Bitmap?,
    private val scaleBitmap: Bitmap?,
    patternImageSet: Boolean,
    patternImage: Bitmap?,
    private val filterConfigs: ArrayList<PresetFilterConfig>
) : View(context) {

    /**
     * The photos in drawing order. Slot i is also drawn in frame cell i and matches entry i of
     * bitmaps and filterConfigs.
     */
    private val slots = ArrayList<PhotoSlot>()
    /**
     * Rebuilt from slots after every reorder or removal; shapeIndex reads and writes the selection
     * through it.
     */
    private var selection = SelectionState()
    /**
     * The layouts for the current photo count. Each inner list is one layout, and each array holds
     * one cell's corners in the unit square.
     */
    private var frames: List<List<Array<PointF>>> = emptyList()
    /**
     * Used only when there is a single photo: collageIndex picks an entry modulo four, and the
     * null first entry means a plain frame.
     */
    private val shapeIcons: Array<BaseIcon?> = arrayOf(null, BlobIcon(), PinwheelIcon(), WaveIcon())
    /**
     * Selects the layout in frames that is shown. It is always taken modulo frames.size, so any
     * non-negative value works.
     */
    private var collageIndex = 0
    /**
     * The collage box in view pixels, recomputed by updateCollageRect. Grid cells, scrapbook
     * placement, background shaders and the sticker matrix are all measured from it.
     */
    private val collageRect = RectF()

    private var cornerRadius = 0f
    private var padding = 0f
    /**
     * A percentage from 0 to 100, read by photoArea. Blur collages start at 70.
     */
    private var collageSize = 100
    private var borderShadow = false
    private var cascade = false
    /**
     * The number of blurred copies drawn between the photos' area and the box edge.
     * setCascadeCount keeps it at least 1.
     */
    private var cascadeCount = 3
    private var blurEnabled = false
    private var blurBitmap: Bitmap? = null
    private var swapMode = false
    private var selectForAdj = false
    /**
     * Set only when the caller asks for an image background; backgroundMode starts at 3 in the
     * same case.
     */
    private var patternImageBitmap: Bitmap? = if (patternImageSet) patternImage else null

    /**
     * Mode 1 follows the fragment's width and height ratio, and mode 0 forces a square box.
     * updateSizeSeekBar toggles it.
     */
    var currentViewSizeMode = 1
        private set
    /**
     * 0 is a plain colour, 1 a tiled pattern, 2 a gradient and 3 a picked image. The blurred
     * background overrides all of them while blurEnabled is set.
     */
    var backgroundMode = if (patternImageSet) 3 else 0
        private set
    val patternPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /**
     * The source rectangle in blurBitmap. drawBackground sets it by centre-cropping, and every
     * cascaded copy in the same draw reuses it.
     */
    val saveBlurRect = Rect()
    /**
     * The target rectangles of the cascaded copies, largest first, refilled on each drawCollage
     * call.
     */
    val saveBlurRectDsts = ArrayList<RectF>()
    val saveBlurPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    private val photoPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0xFFFFA000.toInt()
        strokeWidth = 6f
    }

    private var checkDecorateViewPositionsListener: (() -> Unit)? = null
    private var parameterListSwapListener: ((Int, Int) -> Unit)? = null
    private var footerVisibilityListener: ((Int) -> Unit)? = null
    private var createDeleteDialogListener: (() -> Unit)? = null
    private var seekbarSizeMaxListener: (() -> Unit)? = null
    private var adapterSizeChangeListener: ((Int) -> Unit)? = null
    private var visibilityForSingleImageChangeListener: (() -> Unit)? = null
    private var openFilterFragment: (() -> Unit)? = null

    private var touchIndex = -1
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var scrapScaling = false
    /**
     * A pinch on the selected photo scales a scrapbook photo about its centre through its matrix.
     * For a grid photo it changes the zoom, held to MIN_ZOOM..MAX_ZOOM, unless the grid is locked.
     * Setting moved stops the release from counting as a tap.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val slot = slots.getOrNull(shapeIndex) ?: return false
            if (CollageFragment.isScrapBook) {
                val center = itemCenter(slot)
                slot.matrix.postScale(detector.scaleFactor, detector.scaleFactor, center.x, center.y)
            } else if (!CollageFragment.isGridLocked) {
                slot.scale = (slot.scale * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            }
            moved = true
            invalidate()
            return true
        }
    })
    /**
     * Two-finger rotation only turns scrapbook photos; grid photos are turned by context actions
     * instead.
     */
    private val rotationDetector = RotationGestureDetector(RotationGestureDetector.OnRotationGestureListener { detector ->
        val slot = slots.getOrNull(shapeIndex)
        if (slot != null && CollageFragment.isScrapBook) {
            val center = itemCenter(slot)
            slot.matrix.postRotate(-detector.rotation, center.x, center.y)
            invalidate()
        }
    })

    init {
        // Null entries get no slot.
        for (bitmap in bitmaps) {
            if (bitmap != null) slots.add(PhotoSlot(bitmap))
        }
        selection = SelectionState(slots.toTypedArray())
        frames = buildFrames(slots.size)
        // A blur collage takes the first photo, blurred, as its background and starts at collage
        // size 70, so photoArea keeps 0.4 + 0.6 * 0.7 = 0.82 of the box on each side.
        if (CollageFragment.isBlur) {
            blurEnabled = true
            blurBitmap = makeBlur(slots.firstOrNull()?.bitmap, CollageFragment.blurRadius)
            collageSize = 70
        }
    }

    /**
     * A negative value rebuilds the selection state from the slots instead of being passed to
     * setSelectedIndex.
     */
    var shapeIndex: Int
        get() = selection.getSelectedIndex()
        set(value) {
            if (value < 0) selection = SelectionState(slots.toTypedArray()) else selection.setSelectedIndex(value)
        }

    val firstShapeBitmapCount: Int
        get() = slots.size

    val bitmapForCrop: Bitmap?
        get() = slots.getOrNull(shapeIndex)?.bitmap

    /**
     * Shifts by the box's top-left corner, mapping box-relative positions to view positions.
     */
    val currentMatrixForSticker: Matrix
        get() = Matrix().apply { setTranslate(collageRect.left, collageRect.top) }

    fun setCheckDecorateViewPositionsListener(listener: () -> Unit) { checkDecorateViewPositionsListener = listener }
    fun setParameterListSwapListener(listener: (Int, Int) -> Unit) { parameterListSwapListener = listener }
    fun setFooterVisibilityListener(listener: (Int) -> Unit) { footerVisibilityListener = listener }
    fun setCreateDeleteDialogListener(listener: () -> Unit) { createDeleteDialogListener = listener }
    fun setSeekbarSizeMaxListener(listener: () -> Unit) { seekbarSizeMaxListener = listener }
    fun setAdapterSizeChangeListener(listener: (Int) -> Unit) { adapterSizeChangeListener = listener }
    fun setVisibilityForSingleImageChangeListener(listener: () -> Unit) { visibilityForSingleImageChangeListener = listener }
    fun setOpenFilterFragment(listener: () -> Unit) { openFilterFragment = listener }

    /** The frames for a photo count, in unit coordinates: the catalogue's, or rows and columns. */
    private fun buildFrames(count: Int): List<List<Array<PointF>>> {
        // The catalogue is asked for 1000 by 1000 coordinates, so dividing by 1000 brings its
        // corners into the unit square.
        val catalogue = GlyphBase.forCount(count, 1000, 1000)
        if (catalogue != null) {
            return catalogue.frames.map { group ->
                group.polygons.map { polygon -> Array(polygon.size) { PointF(polygon[it].x / 1000f, polygon[it].y / 1000f) } }
            }
        }
        // This is the fallback grid: ceil(sqrt(count)) rows, each taking the remaining photos
        // divided by the remaining rows. For 5 photos there are 3 rows, holding 5/3 = 1, then 4/2
        // = 2, then 2/1 = 2 photos.
        val rows = ceil(sqrt(count.toDouble())).toInt().coerceAtLeast(1)
        val byRows = ArrayList<Array<PointF>>()
        val byColumns = ArrayList<Array<PointF>>()
        var placed = 0
        for (row in 0 until rows) {
            val inRow = (count - placed) / (rows - row)
            for (column in 0 until inRow) {
                val x0 = column / inRow.toFloat()
                val x1 = (column + 1) / inRow.toFloat()
                val y0 = row / rows.toFloat()
                val y1 = (row + 1) / rows.toFloat()
                byRows.add(arrayOf(PointF(x0, y0), PointF(x1, y0), PointF(x1, y1), PointF(x0, y1)))
                // The x and y of each corner are swapped, so the second layout is the same grid
                // mirrored on its diagonal, with rows becoming columns.
                byColumns.add(arrayOf(PointF(y0, x0), PointF(y1, x0), PointF(y1, x1), PointF(y0, x1)))
            }
            placed += inRow
        }
        // One photo gets a single layout. Zero photos still give one row of zero cells, so both
        // layouts come back empty.
        return if (count == 1) listOf(byRows) else listOf(byRows, byColumns)
    }

    fun setCurrentCollageIndex2(index: Int) {
        collageIndex = index
        invalidate()
    }

    /**
     * With no frames there are no cells, so drawing and hit tests find nothing.
     */
    private fun currentFrame(): List<Array<PointF>> =
        if (frames.isEmpty()) emptyList() else frames[collageIndex % frames.size]

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // oldw and oldh are 0 only on the first size change, so scrapbook placement and the size
        // bar's maximum are set once. Later resizes only recompute the box.
        val first = oldw == 0 && oldh == 0
        updateCollageRect()
        if (first) {
            if (CollageFragment.isScrapBook) placeScrapItems()
            seekbarSizeMaxListener?.invoke()
        }
    }

    /** The collage box: the largest box of the chosen ratio in the space between bar and footer. */
    private fun updateCollageRect() {
        // A band of 0.4 * itemHeight is kept above the box and a full itemHeight below it. For a
        // 1080x1920 view with itemHeight 200, that leaves 1080x1640.
        val top = itemHeight * 0.4f
        val availableWidth = (if (width > 0) width else screenWidth).toFloat()
        val availableHeight = ((if (height > 0) height else screenHeight) - itemHeight - top).coerceAtLeast(1f)
        var ratio = CollageFragment.widthRatio / CollageFragment.heightRatio
        if (currentViewSizeMode == 0) ratio = 1f
        val boxWidth: Float
        val boxHeight: Float
        // NaN comes from a 0/0 ratio. A ratio that is not positive also lets the box fill all the
        // available space.
        if (ratio.isNaN() || ratio <= 0f) {
            boxWidth = availableWidth
            boxHeight = availableHeight
        } else if (availableWidth / availableHeight > ratio) {
            boxHeight = availableHeight
            boxWidth = availableHeight * ratio
        } else {
            boxWidth = availableWidth
            boxHeight = availableWidth / ratio
        }
        val left = (availableWidth - boxWidth) / 2f
        val boxTop = top + (availableHeight - boxHeight) / 2f
        collageRect.set(left, boxTop, left + boxWidth, boxTop + boxHeight)
        // Called on every box change, including aspect ratio and size mode switches.
        checkDecorateViewPositionsListener?.invoke()
        invalidate()
    }

    fun onAspectRatioChanged() = updateCollageRect()

    fun setLockScales() {
        updateCollageRect()
    }

    private fun placeScrapItems() {
        // Each photo is scaled so its longer side is 45% of the box width, then placed in two
        // columns with rows 20% of the box height apart. For a 1000-wide box, a 2000x1500 photo
        // gets s = 450 / 2000 = 0.225, and photo 3 lands in column 1, row 1.
        val side = collageRect.width() * 0.45f
        slots.forEachIndexed { i, slot ->
            val s = side / maxOf(slot.bitmap.width, slot.bitmap.height)
            val column = i % 2
            val row = i / 2
            slot.matrix.setScale(s, s)
            // The tilt comes after scaling and before the move, so it turns the photo about its
            // own top-left corner before the photo is placed.
            slot.matrix.postRotate(if (i % 2 == 0) -6f else 6f)
            slot.matrix.postTranslate(
                collageRect.left + collageRect.width() * (0.05f + 0.45f * column),
                collageRect.top + collageRect.height() * (0.05f + 0.2f * row)
            )
        }
    }

    private fun itemCenter(slot: PhotoSlot): PointF {
        // This is the bitmap's centre in view pixels. Pinch, rotation, handle drags and context
        // actions all pivot on it, so the photo stays where it is while it changes.
        val p = floatArrayOf(slot.bitmap.width / 2f, slot.bitmap.height / 2f)
        slot.matrix.mapPoints(p)
        return PointF(p[0], p[1])
    }

    private fun itemCorners(slot: PhotoSlot): FloatArray {
        val w = slot.bitmap.width.toFloat()
        val h = slot.bitmap.height.toFloat()
        // The corners come back as top-left, top-right, bottom-right, bottom-left. c[0], c[1]
        // carry the remove handle and c[4], c[5] the scale handle.
        val p = floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
        slot.matrix.mapPoints(p)
        return p
    }

    /** The photos' area: the collage box, shrunk by the collage size. */
    private fun photoArea(box: RectF): RectF {
        // Collage size 100 keeps the full box and 0 keeps 40% of each side. For example, size 50
        // gives 0.4 + 0.3 = 0.7, so a 1000-wide box has a 700-wide photo area, centred.
        val f = 0.4f + 0.6f * collageSize / 100f
        val w = box.width() * f
        val h = box.height() * f
        return RectF(box.centerX() - w / 2f, box.centerY() - h / 2f, box.centerX() + w / 2f, box.centerY() + h / 2f)
    }

    /** The path of a frame cell in [area], its points ordered around their centre and drawn in by the padding. */
    private fun cellPath(cell: Array<PointF>, area: RectF, pad: Float): Path {
        var cx = 0f
        var cy = 0f
        // The unit corners become pixels inside the area, and their mean is the centre used for
        // sorting and shrinking.
        val points = cell.map { PointF(area.left + it.x * area.width(), area.top + it.y * area.height()) }
        points.forEach { cx += it.x; cy += it.y }
        cx /= points.size
        cy /= points.size
        // Sorting by angle around the centre gives a consistent outline for convex cells, whatever
        // order their corners came in.
        val sorted = points.sortedBy { atan2((it.y - cy).toDouble(), (it.x - cx).toDouble()) }
        val minX = sorted.minOf { it.x }
        val maxX = sorted.maxOf { it.x }
        val minY = sorted.minOf { it.y }
        val maxY = sorted.maxOf { it.y }
        // The cell shrinks about its centre so that the narrower side loses the padding at each
        // end. For a 300x200 cell with pad 10: k = 1 - 20/200 = 0.9, so 200 becomes 180. The clamp
        // keeps at least 5% of the cell.
        val k = (1f - 2f * pad / minOf(maxX - minX, maxY - minY).coerceAtLeast(1f)).coerceIn(0.05f, 1f)
        val path = Path()
        sorted.forEachIndexed { i, p ->
            val x = cx + (p.x - cx) * k
            val y = cy + (p.y - cy) * k
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        return path
    }

    private fun pathBounds(path: Path): RectF = RectF().also { path.computeBounds(it, true) }

    override fun onDraw(canvas: Canvas) {
        drawCollage(canvas, collageRect, 1f, null)
        // With nothing selected, only the collage is drawn.
        val selected = slots.getOrNull(shapeIndex) ?: return
        if (CollageFragment.isScrapBook) {
            val c = itemCorners(selected)
            // The outline follows the rotated corners, not their bounding box.
            val outline = Path().apply { moveTo(c[0], c[1]); lineTo(c[2], c[3]); lineTo(c[4], c[5]); lineTo(c[6], c[7]); close() }
            canvas.drawPath(outline, selectPaint)
            // The handles are centred on the corners that onTouchEvent tests against
            // HANDLE_RADIUS.
            removeBitmap?.let { canvas.drawBitmap(it, c[0] - it.width / 2f, c[1] - it.height / 2f, null) }
            scaleBitmap?.let { canvas.drawBitmap(it, c[4] - it.width / 2f, c[5] - it.height / 2f, null) }
        } else {
            val cell = currentFrame().getOrNull(shapeIndex) ?: return
            // The outline uses the same padding as the drawn cell, so the two match.
            canvas.drawPath(cellPath(cell, photoArea(collageRect), padding), selectPaint)
        }
    }

    /**
     * Draws the whole collage into [box] at [scale] (1 on screen; the save size over the screen
     * size when saving, where [saveCanvas] is the bitmap's canvas).
     */
    private fun drawCollage(canvas: Canvas, box: RectF, scale: Float, saveCanvas: Canvas?) {
        canvas.save()
        // The clip keeps the background, the cascaded copies and scrapbook photos dragged past the
        // edge inside the box.
        canvas.clipRect(box)
        // The background goes first: besides drawing, it sets saveBlurRect, which the cascade
        // below reuses.
        drawBackground(canvas, box, saveCanvas)
        val area = photoArea(box)
        if (cascade && blurEnabled && blurBitmap != null) {
            saveBlurRectDsts.clear()
            for (k in cascadeCount downTo 1) {
                // Each copy's size is interpolated between the area and the box. With a 1000-wide
                // box, a 700-wide area and 3 copies, the widths are about 925, 850 and 775, drawn
                // outermost first so the smaller ones sit on top.
                val f = 1f + (box.width() / area.width() - 1f) * k / (cascadeCount + 1f)
                val w = area.width() * f
                val h = area.height() * f
                saveBlurRectDsts.add(RectF(area.centerX() - w / 2, area.centerY() - h / 2, area.centerX() + w / 2, area.centerY() + h / 2))
            }
            // When saving, each copy is handed to CollageViewSaveBitmapClosure2 with its index
            // into saveBlurRectDsts instead of being drawn directly. Every copy gets a border
            // outline either way.
            saveBlurRectDsts.forEachIndexed { index, dst ->
                if (saveCanvas != null) CollageViewSaveBitmapClosure2(saveCanvas, this, index).invoke(blurBitmap!!)
                else canvas.drawBitmap(blurBitmap!!, saveBlurRect, dst, saveBlurPaint)
                strokeBorder(canvas, Path().apply { addRect(dst, Path.Direction.CW) }, scale)
            }
        }
        if (CollageFragment.isScrapBook) {
            drawScrapbook(canvas, box, scale)
        } else {
            drawFrames(canvas, area, scale)
        }
        canvas.restore()
    }

    private fun drawBackground(canvas: Canvas, box: RectF, saveCanvas: Canvas?) {
        val blur = blurBitmap
        // A blurred background takes precedence, then a picked image in mode 3, then patternPaint,
        // which covers colour, pattern and gradient.
        if (blurEnabled && blur != null && !blur.isRecycled) {
            centerCropSource(blur, box, saveBlurRect)
            // When saving, the blurred background goes through CollageViewSaveBitmapClosure with
            // the box instead of being drawn here.
            if (saveCanvas != null) CollageViewSaveBitmapClosure(saveCanvas, this, box).invoke(blur)
            else canvas.drawBitmap(blur, saveBlurRect, box, saveBlurPaint)
            return
        }
        val image = patternImageBitmap
        if (backgroundMode == 3 && image != null && !image.isRecycled) {
            val src = Rect()
            centerCropSource(image, box, src)
            canvas.drawBitmap(image, src, box, saveBlurPaint)
            return
        }
        // Pattern and gradient shaders are built in pixels relative to collageRect. This matrix
        // stretches them by the ratio of box to collageRect and moves them to the box's corner. On
        // screen that is only the shift; in the saved bitmap they grow with the image.
        if (backgroundMode == 1 || backgroundMode == 2) patternPaint.shader?.setLocalMatrix(Matrix().apply {
            setScale(box.width() / collageRect.width(), box.height() / collageRect.height())
            postTranslate(box.left, box.top)
        })
        // Mode 0 draws the paint's plain colour, and mode 3 without a usable image also ends up
        // here.
        canvas.drawRect(box, patternPaint)
    }

    private fun centerCropSource(bitmap: Bitmap, box: RectF, out: Rect) {
        val boxRatio = box.width() / box.height()
        val ratio = bitmap.width.toFloat() / bitmap.height
        // The crop keeps the box's aspect ratio around the bitmap's centre. For a 1600x900 bitmap
        // and a square box, w = 900, giving columns 350..1250.
        if (ratio > boxRatio) {
            val w = (bitmap.height * boxRatio).toInt()
            out.set((bitmap.width - w) / 2, 0, (bitmap.width + w) / 2, bitmap.height)
        } else {
            val h = (bitmap.width / boxRatio).toInt()
            out.set(0, (bitmap.height - h) / 2, bitmap.width, (bitmap.height + h) / 2)
        }
    }

    private fun strokeBorder(canvas: Canvas, path: Path, scale: Float) {
        // A width of zero or less draws no border at all.
        if (BaseIcon.borderWidth <= 0f) return
        borderPaint.color = BaseIcon.borderColor
        // Width and corner radius grow with scale, so saved borders keep their on-screen
        // proportion.
        borderPaint.strokeWidth = BaseIcon.borderWidth * scale
        borderPaint.pathEffect = if (cornerRadius > 0f) CornerPathEffect(cornerRadius * scale) else null
        canvas.drawPath(path, borderPaint)
    }

    private fun drawFrames(canvas: Canvas, area: RectF, scale: Float) {
        val frame = currentFrame()
        // Shapes apply only to a single photo, chosen by collageIndex; with more photos every cell
        // is a plain frame.
        val icon = if (slots.size == 1) shapeIcons[collageIndex % shapeIcons.size] else null
        frame.forEachIndexed { i, cell ->
            val slot = slots.getOrNull(i) ?: return@forEachIndexed
            val path = cellPath(cell, area, padding * scale)
            val bounds = pathBounds(path)
            if (icon != null) {
                drawShape(canvas, icon, slot, bounds)
                return@forEachIndexed
            }
            val effect = if (cornerRadius > 0f) CornerPathEffect(cornerRadius * scale) else null
            // A white copy of the path carries the drop shadow under the photo, with the same
            // corner effect; the photo drawn next covers the white fill.
            if (borderShadow) {
                shadowPaint.color = Color.WHITE
                shadowPaint.pathEffect = effect
                shadowPaint.setShadowLayer(8f * scale, 0f, 3f * scale, 0x80000000.toInt())
                canvas.drawPath(path, shadowPaint)
            }
            // The shader fills the path with the photo placed by cellMatrix for the cell's bounds.
            // CLAMP stretches the edge pixels wherever the photo does not reach.
            val shader = BitmapShader(slot.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader.setLocalMatrix(slot.cellMatrix(bounds))
            photoPaint.shader = shader
            photoPaint.pathEffect = effect
            canvas.drawPath(path, photoPaint)
            photoPaint.shader = null
            strokeBorder(canvas, path, scale)
        }
    }

    /** One photo in a shape: the shape is drawn as a mask and the photo kept inside it. */
    private fun drawShape(canvas: Canvas, icon: BaseIcon, slot: PhotoSlot, bounds: RectF) {
        // The layer, bounded by the cell, keeps SRC_IN working against the icon alone and not
        // against the background already drawn. Restoring it composites the masked photo.
        val layer = canvas.saveLayer(bounds, null)
        icon.draw(canvas, bounds.width(), bounds.height(), bounds.left, bounds.top, false)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(slot.bitmap, slot.cellMatrix(bounds), paint)
        canvas.restoreToCount(layer)
        // The stroke comes after the restore, so the mask does not cut it.
        if (BaseIcon.borderWidth > 0f) icon.drawStroke(canvas, bounds.width(), bounds.height(), bounds.left, bounds.top, false)
    }

    private fun drawScrapbook(canvas: Canvas, box: RectF, scale: Float) {
        canvas.save()
        // These two calls map view coordinates onto the box: collageRect's top-left lands on the
        // box's top-left, scaled by box over collageRect. On screen, where the box is collageRect,
        // this is the identity.
        canvas.scale(box.width() / collageRect.width(), box.height() / collageRect.height(), box.left, box.top)
        canvas.translate(box.left - collageRect.left, box.top - collageRect.top)
        val frameWidth = BaseIcon.borderWidth
        for (slot in slots) {
            val c = itemCorners(slot)
            val rect = RectF(minOf(c[0], c[2], c[4], c[6]), minOf(c[1], c[3], c[5], c[7]), maxOf(c[0], c[2], c[4], c[6]), maxOf(c[1], c[3], c[5], c[7]))
            shadowDrawable?.let {
                // The nine-patch shadow covers the rotated photo's axis-aligned bounds, grown by
                // 12 px on each side.
                it.setBounds((rect.left - 12).toInt(), (rect.top - 12).toInt(), (rect.right + 12).toInt(), (rect.bottom + 12).toInt())
                it.draw(canvas)
            }
            if (frameWidth > 0f) {
                val frame = Path().apply { moveTo(c[0], c[1]); lineTo(c[2], c[3]); lineTo(c[4], c[5]); lineTo(c[6], c[7]); close() }
                borderPaint.color = BaseIcon.borderColor
                // The stroke is centred on the outline at twice the border width, and the photo
                // drawn next covers its inner half, leaving the border width outside.
                borderPaint.strokeWidth = frameWidth * 2f
                borderPaint.pathEffect = null
                canvas.drawPath(frame, borderPaint)
            }
            // List order is stacking order: the last slot is drawn on top, which is why hitTest
            // searches backwards.
            canvas.drawBitmap(slot.bitmap, slot.matrix, photoPaint)
        }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event, so pinches and rotations work alongside the
        // single-finger handling below.
        scaleDetector.onTouchEvent(event)
        rotationDetector.onTouchEvent(event)
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = x; downY = y; lastX = x; lastY = y
                moved = false
                scrapScaling = false
                if (CollageFragment.isScrapBook) {
                    slots.getOrNull(shapeIndex)?.let { selected ->
                        val c = itemCorners(selected)
                        // Pressing the remove handle asks for the delete dialog. Setting moved
                        // keeps the release from also being treated as a tap.
                        if (hypot(x - c[0], y - c[1]) < HANDLE_RADIUS) {
                            createDeleteDialogListener?.invoke()
                            touchIndex = -1
                            moved = true
                            return true
                        }
                        // Pressing the scale handle makes the following moves scale and rotate the
                        // photo instead of dragging it.
                        if (hypot(x - c[4], y - c[5]) < HANDLE_RADIUS) {
                            scrapScaling = true
                            touchIndex = shapeIndex
                            return true
                        }
                    }
                }
                touchIndex = hitTest(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                // A single finger must travel more than 8 px from where it went down before the
                // touch counts as a drag rather than a tap.
                if (event.pointerCount == 1 && hypot(x - downX, y - downY) > 8f) moved = true
                val slot = slots.getOrNull(touchIndex)
                // Only a touch that began on the selected photo moves it; touching another photo
                // only selects it on release.
                if (slot != null && event.pointerCount == 1 && touchIndex == shapeIndex) {
                    if (CollageFragment.isScrapBook) {
                        if (scrapScaling) {
                            val center = itemCenter(slot)
                            val before = hypot(lastX - center.x, lastY - center.y)
                            val after = hypot(x - center.x, y - center.y)
                            // The scale is the ratio of the finger's distance from the centre now
                            // to its distance before. Going from 100 px to 120 px scales by 1.2.
                            // The check skips the step when the finger was almost on the centre.
                            if (before > 1f) slot.matrix.postScale(after / before, after / before, center.x, center.y)
                            // The turn is the change in the finger's angle around the centre, so
                            // the photo rotates with the handle.
                            val angle = Math.toDegrees(atan2((y - center.y).toDouble(), (x - center.x).toDouble()) -
                                    atan2((lastY - center.y).toDouble(), (lastX - center.x).toDouble())).toFloat()
                            slot.matrix.postRotate(angle, center.x, center.y)
                        } else {
                            slot.matrix.postTranslate(x - lastX, y - lastY)
                        }
                    } else if (!CollageFragment.isGridLocked) {
                        val cell = currentFrame().getOrNull(touchIndex)
                        if (cell != null) {
                            val bounds = pathBounds(cellPath(cell, photoArea(collageRect), padding))
                            // Grid moves are stored as fractions of the cell's size. Dragging 30
                            // px in a 300 px wide cell adds 0.1 to dx.
                            slot.dx += (x - lastX) / bounds.width()
                            slot.dy += (y - lastY) / bounds.height()
                        }
                    }
                    invalidate()
                }
                lastX = x; lastY = y
            }
            // Any touch that never moved is a tap, including one that landed on no photo (index
            // -1).
            MotionEvent.ACTION_UP -> if (!moved) onTap(touchIndex)
        }
        return true
    }

    private fun hitTest(x: Float, y: Float): Int {
        if (CollageFragment.isScrapBook) {
            // The search runs from the topmost slot down, so overlapping photos resolve to the one
            // drawn on top.
            for (i in slots.indices.reversed()) {
                val inverse = Matrix()
                slots[i].matrix.invert(inverse)
                val p = floatArrayOf(x, y)
                inverse.mapPoints(p)
                // The touch is mapped back into bitmap pixels through the inverse matrix, so
                // rotated and scaled photos are tested by their true shape.
                if (p[0] >= 0 && p[1] >= 0 && p[0] <= slots[i].bitmap.width && p[1] <= slots[i].bitmap.height) return i
            }
            return -1
        }
        val area = photoArea(collageRect)
        val frame = currentFrame()
        for (i in frame.indices.reversed()) {
            // Cells without a photo cannot be hit.
            if (i >= slots.size) continue
            val path = cellPath(frame[i], area, padding)
            val bounds = pathBounds(path)
            val region = Region()
            // The clip region is the bounds rounded to ints, plus 1 so the right and bottom edge
            // pixels still count.
            region.setPath(path, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt() + 1, bounds.bottom.toInt() + 1))
            if (region.contains(x.toInt(), y.toInt())) return i
        }
        return -1
    }

    private fun onTap(index: Int) {
        if (swapMode) {
            // A swap needs a selected photo and a different tapped one. Slots and bitmaps trade
            // places, the listener gets both positions, and the footer is hidden.
            if (index >= 0 && shapeIndex >= 0 && index != shapeIndex) {
                val from = shapeIndex
                java.util.Collections.swap(slots, from, index)
                java.util.Collections.swap(bitmaps, from, index)
                selection = SelectionState(slots.toTypedArray())
                parameterListSwapListener?.invoke(from, index)
                footerVisibilityListener?.invoke(View.INVISIBLE)
                invalidate()
            }
            return
        }
        if (selectForAdj) {
            // In adjust mode a tap on a photo selects it and opens the filter; a tap on empty
            // space does nothing.
            if (index >= 0) {
                shapeIndex = index
                openFilterFragment?.invoke()
                invalidate()
            }
            return
        }
        // Tapping empty space or the already selected photo clears the selection.
        if (index < 0 || index == shapeIndex) {
            clearShapeSelection()
            return
        }
        shapeIndex = index
        if (CollageFragment.isScrapBook) {
            // In the scrapbook the tapped photo moves to the end of all three lists, so it is
            // drawn last and hit first. Tapping photo 0 of 3 makes it index 2.
            val slot = slots.removeAt(index)
            slots.add(slot)
            val bitmap = bitmaps.removeAt(index)
            bitmaps.add(bitmap)
            val config = filterConfigs.removeAt(index)
            filterConfigs.add(config)
            selection = SelectionState(slots.toTypedArray())
            shapeIndex = slots.size - 1
        }
        footerVisibilityListener?.invoke(View.VISIBLE)
        invalidate()
    }

    fun clearShapeSelection() {
        shapeIndex = -1
        footerVisibilityListener?.invoke(View.INVISIBLE)
        invalidate()
    }

    fun setSwapMode(swapMode: Boolean) {
        this.swapMode = swapMode
    }

    fun hasSwapTarget(): Boolean = swapMode && shapeIndex < 0

    fun setSelectImageForAdj(selectForAdj: Boolean) {
        this.selectForAdj = selectForAdj
    }

    /**
     * Applies a context action to the selected photo (the only one when there is one). Answers 1..6
     * when a zoom or move limit stops it, else 0.
     */
    fun applyContextAction(action: Int): Int {
        // With no selection and exactly one photo, the action goes to that photo.
        val index = if (shapeIndex < 0 && slots.size == 1) 0 else shapeIndex
        val slot = slots.getOrNull(index) ?: return 0
        var result = 0
        if (CollageFragment.isScrapBook) {
            val c = itemCenter(slot)
            when (action) {
                // The action codes are shared by both modes: 2, 3, 6 and 7 rotate by ROTATIONS, 4
                // and 5 flip, 8 and 9 zoom by ZOOM_STEP, and 10 to 13 move left, right, up and
                // down. Scrapbook moves are 5% of the box, with no limit reported.
                2, 3, 6, 7 -> slot.matrix.postRotate(ROTATIONS[action] ?: 0f, c.x, c.y)
                4 -> slot.matrix.postScale(-1f, 1f, c.x, c.y)
                5 -> slot.matrix.postScale(1f, -1f, c.x, c.y)
                8 -> slot.matrix.postScale(ZOOM_STEP, ZOOM_STEP, c.x, c.y)
                9 -> slot.matrix.postScale(1f / ZOOM_STEP, 1f / ZOOM_STEP, c.x, c.y)
                10 -> slot.matrix.postTranslate(-collageRect.width() * MOVE_STEP, 0f)
                11 -> slot.matrix.postTranslate(collageRect.width() * MOVE_STEP, 0f)
                12 -> slot.matrix.postTranslate(0f, -collageRect.height() * MOVE_STEP)
                13 -> slot.matrix.postTranslate(0f, collageRect.height() * MOVE_STEP)
            }
            invalidate()
            return 0
        }
        // A grid photo may be moved up to half its zoom in each direction. At scale 1, dx 0.48
        // plus 0.05 gives 0.53 > 0.5, so the call answers 4 and leaves dx at 0.48.
        val limit = slot.scale / 2f
        when (action) {
            0 -> slot.fit = !slot.fit
            1 -> { slot.dx = 0f; slot.dy = 0f }
            2, 3, 6, 7 -> slot.rotation += ROTATIONS[action] ?: 0f
            4 -> slot.flipHorizontal = !slot.flipHorizontal
            5 -> slot.flipVertical = !slot.flipVertical
            // Refused steps leave the photo unchanged. For example, zooming in from 3.7 would give
            // 4.07 > MAX_ZOOM, so the call answers 1.
            8 -> if (slot.scale * ZOOM_STEP > MAX_ZOOM) result = 1 else slot.scale *= ZOOM_STEP
            9 -> if (slot.scale / ZOOM_STEP < MIN_ZOOM) result = 2 else slot.scale /= ZOOM_STEP
            10 -> if (slot.dx - MOVE_STEP < -limit) result = 3 else slot.dx -= MOVE_STEP
            11 -> if (slot.dx + MOVE_STEP > limit) result = 4 else slot.dx += MOVE_STEP
            12 -> if (slot.dy - MOVE_STEP < -limit) result = 5 else slot.dy -= MOVE_STEP
            13 -> if (slot.dy + MOVE_STEP > limit) result = 6 else slot.dy += MOVE_STEP
        }
        invalidate()
        return result
    }

    fun deleteSelectedShape() {
        val index = shapeIndex
        // The last remaining photo cannot be deleted, and an invalid selection does nothing.
        if (index < 0 || index >= slots.size || slots.size <= 1) return
        slots.removeAt(index)
        bitmaps.removeAt(index)
        // filterConfigs loses its entry only if it has one at that index.
        if (index < filterConfigs.size) filterConfigs.removeAt(index)
        selection = SelectionState(slots.toTypedArray())
        // Layouts are rebuilt for the new count and start again at the first one.
        frames = buildFrames(slots.size)
        collageIndex = 0
        footerVisibilityListener?.invoke(View.INVISIBLE)
        adapterSizeChangeListener?.invoke(slots.size)
        if (slots.size == 1) visibilityForSingleImageChangeListener?.invoke()
        invalidate()
    }

    fun setCropBitmap(left: Int, top: Int, right: Int, bottom: Int) {
        val slot = slots.getOrNull(shapeIndex) ?: return
        val b = slot.bitmap
        // The crop rectangle is held inside the bitmap, with at least 1 px on each side. For an
        // 800x600 bitmap and (-10, 50, 900, 40), the crop starts at 0, 50 and is 800 by 1.
        val l = left.coerceIn(0, b.width - 1)
        val t = top.coerceIn(0, b.height - 1)
        val cropped = Bitmap.createBitmap(b, l, t, (right - l).coerceIn(1, b.width - l), (bottom - t).coerceIn(1, b.height - t))
        replaceBitmap(cropped)
    }

    fun setFilterBitmap(bitmap: Bitmap?) {
        if (bitmap != null) replaceBitmap(bitmap)
    }

    private fun replaceBitmap(bitmap: Bitmap) {
        val index = shapeIndex
        val slot = slots.getOrNull(index) ?: return
        slot.bitmap = bitmap
        // bitmaps is updated at the same index, so it stays matched to slots.
        bitmaps[index] = bitmap
        invalidate()
    }

    fun setFilterConfig(config: PresetFilterConfig) {
        // An index outside filterConfigs, including no selection, is ignored.
        if (shapeIndex in filterConfigs.indices) filterConfigs[shapeIndex] = config
    }

    fun refreshCollage() = invalidate()

    fun setCornerRadius2(progress: Int) {
        // Progress is in dp, converted to pixels.
        cornerRadius = progress * resources.displayMetrics.density
        invalidate()
    }

    fun setPathPadding(progress: Int) {
        // Half the progress is used because each neighbouring cell is drawn in by its own padding.
        // With progress 10 at density 2, each cell loses 10 px, leaving a gap of about 20 px.
        padding = progress * resources.displayMetrics.density / 2f
        invalidate()
    }

    fun setCollageSize(index: Int, size: Int, fromUser: Boolean) {
        // The size is clamped to 0..100 before photoArea uses it.
        collageSize = size.coerceIn(0, 100)
        invalidate()
    }

    fun setCollageSizeForCurrentCollageIndex(size: Int, fromUser: Boolean) = setCollageSize(collageIndex, size, fromUser)

    fun setBlurProgress(progress: Int) = setCollageSize(collageIndex, progress, false)

    fun setCascadeCount(count: Int) {
        cascadeCount = count.coerceAtLeast(1)
        invalidate()
    }

    fun setBorderShadow(borderShadow: Boolean) {
        this.borderShadow = borderShadow
        invalidate()
    }

    /**
     * Turns the blurred background on: the given bitmap when [useBitmap], else the first photo,
     * blurred by [radius]; [cascade] adds the cascaded copies.
     */
    fun setBlurBitmap(bitmap: Bitmap?, useBitmap: Boolean, radius: Int, cascade: Boolean) {
        val source = if (useBitmap) bitmap else slots.firstOrNull()?.bitmap
        // The old blur is recycled unless it is the very bitmap being blurred again.
        blurBitmap?.let { if (it !== source) it.recycle() }
        blurBitmap = makeBlur(source, radius)
        // A missing or recycled source leaves the blur off.
        blurEnabled = blurBitmap != null
        this.cascade = cascade
        invalidate()
    }

    /** A small copy of the source with a box blur of the radius (three passes), drawn scaled up. */
    private fun makeBlur(source: Bitmap?, radius: Int): Bitmap? {
        if (source == null || source.isRecycled) return null
        // The copy is shrunk so its longer side is at most 160 px, and the radius shrinks with it
        // (doubled). A 1600x1200 source with radius 25 gives a 160x120 copy and r = 5.
        val s = minOf(1f, 160f / maxOf(source.width, source.height))
        val w = maxOf(1, (source.width * s).toInt())
        val h = maxOf(1, (source.height * s).toInt())
        // The copy is made mutable ARGB_8888 so setPixels can write the blurred result into it.
        val small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val r = (radius * s * 2f).toInt()
        // A radius that rounds to 0 returns the small copy unblurred.
        if (r <= 0) return small
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // Three horizontal-then-vertical box passes soften the result towards a Gaussian-like
        // blur.
        repeat(3) {
            boxBlur(pixels, w, h, r, true)
            boxBlur(pixels, w, h, r, false)
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h)
        return small
    }

    private fun boxBlur(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        // A horizontal pass walks rows along x; a vertical pass walks columns along y.
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val out = IntArray(length)
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges and n counts only the real samples, so border
                // pixels are not darkened.
                for (k in maxOf(0, i - r)..minOf(length - 1, i + r)) {
                    val p = pixels[if (horizontal) line * w + k else k * w + line]
                    a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
                // Each channel is averaged separately, and integer division rounds down.
                out[i] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
            // Results are collected in out and written back only after the line is finished, so
            // new values never feed the averages of the same line.
            for (i in 0 until length) pixels[if (horizontal) line * w + i else i * w + line] = out[i]
        }
    }

    fun setBackgroundMode(mode: Int) {
        backgroundMode = mode
        blurEnabled = false
        // Mode 0 drops the shader so the plain colour shows; other modes keep whatever shader was
        // set before.
        if (mode == 0) patternPaint.shader = null
        invalidate()
    }

    fun setPatternPaintColor(color: Int) {
        // A colour replaces any pattern or gradient and switches off the blur.
        patternPaint.shader = null
        patternPaint.color = color
        backgroundMode = 0
        blurEnabled = false
        invalidate()
    }

    fun setPatternPaint(id: Int, bitmap: Bitmap?) {
        if (bitmap == null) return
        // The tile repeats across the box, placed by drawBackground's local matrix.
        patternPaint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        backgroundMode = 1
        blurEnabled = false
        invalidate()
    }

    fun setGradientColors(orientation: GradientDrawable.Orientation, startColor: Int, endColor: Int) {
        val w = collageRect.width()
        val h = collageRect.height()
        // Endpoints are measured from collageRect's top-left at its current size, and
        // drawBackground moves them to the box. Orientations not listed run top to bottom.
        val (x0, y0, x1, y1) = when (orientation) {
            GradientDrawable.Orientation.LEFT_RIGHT -> listOf(0f, 0f, w, 0f)
            GradientDrawable.Orientation.RIGHT_LEFT -> listOf(w, 0f, 0f, 0f)
            GradientDrawable.Orientation.BOTTOM_TOP -> listOf(0f, h, 0f, 0f)
            GradientDrawable.Orientation.TL_BR -> listOf(0f, 0f, w, h)
            GradientDrawable.Orientation.BR_TL -> listOf(w, h, 0f, 0f)
            GradientDrawable.Orientation.TR_BL -> listOf(w, 0f, 0f, h)
            GradientDrawable.Orientation.BL_TR -> listOf(0f, h, w, 0f)
            else -> listOf(0f, 0f, 0f, h)
        }
        patternPaint.shader = LinearGradient(x0, y0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP)
        backgroundMode = 2
        blurEnabled = false
        invalidate()
    }

    fun setPatternImage(bitmap: Bitmap?) {
        patternImageBitmap = bitmap
        // A null image falls back to the plain colour.
        backgroundMode = if (bitmap != null) 3 else 0
        blurEnabled = false
        invalidate()
    }

    /** Switches between the square box (mode 0) and the chosen ratio (mode 1); the bar shows the collage size. */
    fun updateSizeSeekBar(seekBar: SeekBar) {
        // Each call flips between the square box and the chosen ratio, then shows the current
        // collage size on the bar.
        currentViewSizeMode = if (currentViewSizeMode == 0) 1 else 0
        seekBar.progress = collageSize
        updateCollageRect()
    }

    /**
     * The collage as saved: the collage box at the save size (the larger photo side, 1024..2048),
     * with the texts and stickers of [stickerContainer] on top.
     */
    fun createBitmapForSave(stickerContainer: ViewGroup): Bitmap? {
        if (collageRect.width() <= 0f || slots.isEmpty()) return null
        // The save size is the largest photo side, held to 1024..2048. For a 900x1200 box with a
        // 3000 px photo, the scale is 2048 / 1200 ≈ 1.71, so the bitmap is 1536x2048.
        val longest = slots.maxOf { maxOf(it.bitmap.width, it.bitmap.height) }.coerceIn(1024, 2048)
        val scale = longest / maxOf(collageRect.width(), collageRect.height())
        val width = Math.round(collageRect.width() * scale)
        val height = Math.round(collageRect.height() * scale)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        // Passing the bitmap's canvas as saveCanvas sends the blurred layers through the save
        // closures.
        drawCollage(bitmapCanvas, RectF(0f, 0f, width.toFloat(), height.toFloat()), scale, bitmapCanvas)
        bitmapCanvas.save()
        // Stickers and texts are drawn in view coordinates, so this applies the same mapping
        // drawCollage used: shift the box to the origin, then scale.
        bitmapCanvas.scale(scale, scale)
        bitmapCanvas.translate(-collageRect.left, -collageRect.top)
        for (i in 0 until stickerContainer.childCount) {
            val child = stickerContainer.getChildAt(i)
            // Only StickerView and DecorateView children are drawn; others are left out of the
            // saved image.
            if (child is StickerView) child.drawSticker(bitmapCanvas) else if (child is DecorateView) child.draw(bitmapCanvas)
        }
        bitmapCanvas.restore()
        return bitmap
    }

    fun recycle() {
        // After this, draws skip the blurred background until setBlurBitmap makes a new one.
        blurBitmap?.recycle()
        blurBitmap = null
    }

    companion object {
        /**
         * Zoom bounds for grid photos, used by both pinches and context actions.
         */
        private const val MAX_ZOOM = 4f
        private const val MIN_ZOOM = 0.5f
        private const val ZOOM_STEP = 1.1f
        /**
         * Grid moves are fractions of the cell; scrapbook moves are fractions of the box.
         */
        private const val MOVE_STEP = 0.05f
        /**
         * Distance in view pixels within which a press counts as hitting a scrapbook handle.
         */
        private const val HANDLE_RADIUS = 48f
        /**
         * Degrees of turn for each rotating context action.
         */
        private val ROTATIONS = mapOf(2 to 90f, 3 to -90f, 6 to -5f, 7 to 5f)
    }
}
