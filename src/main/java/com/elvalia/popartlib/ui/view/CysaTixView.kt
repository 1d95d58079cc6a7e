/*
 * Draws a pop art grid from a photo and its person mask. drawResult builds a bitmap at the photo's
 * size by laying out count tiles, filling each with its background colour, then handing a
 * recoloured person bitmap to a closure chosen by filterType. The photo and mask come from
 * setSegmentationMask and the colours from setFilter. Every setter invalidates, and onDraw
 * rebuilds the full result each time before fitting it into the view. resultBitmapObservable
 * exposes the same drawing for saving.
 */
package com.elvalia.popartlib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.data.result.Resource
import com.elvalia.popartlib.hdr.SegmentationState
import com.elvalia.popartlib.model.FilterDataModel
import cysatix.CysaTixBitmapItem
import io.reactivex.Single
import popartmodel.CysaTixItem
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Pop art of the photo: count tiles in a grid, each with the filter's background colour behind the
 * person and the person drawn in the tile's foreground colour (threshold or multiplied tones).
 */
class CysaTixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    internal val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private var sourceBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    private var filter: FilterDataModel? = null
    /**
     * A tile count of 0 or less gives no tiles, so the result stays a fully transparent bitmap.
     */
    private var count = 1

    var filterType: CysaTixFilterType = CysaTixFilterType.THRESHOLD
        private set

    private val viewMatrix = Matrix()

    fun setSegmentationMask(state: SegmentationState.Success) {
        sourceBitmap = state.sourceBitmap
        maskBitmap = state.maskBitmap
        invalidate()
    }

    /**
     * A null mask makes drawResult return null, so onDraw draws nothing and the result Single
     * reports an error until a mask is set again.
     */
    fun setEditedMaskBitmap(bitmap: Bitmap?) {
        maskBitmap = bitmap
        invalidate()
    }

    fun setFilter(filter: FilterDataModel) {
        this.filter = filter
        invalidate()
    }

    fun setCount(count: Int) {
        this.count = count
        invalidate()
    }

    fun onSelectedFilterClicked() {
        filterType = filterType.next()
        invalidate()
    }

    /**
     * The result at the photo's size; an error when no photo or mask is set yet.
     */
    val resultBitmapObservable: Single<Resource<Bitmap>>
        get() = Single.fromCallable {
            // Drawing happens on subscription, on whatever scheduler the subscriber picks; every
            // read of the property builds a new Single.
            val result = drawResult()
            if (result == null) Resource.error(null, Throwable("no segmentation")) else Resource.success(result)
        }

    private fun drawResult(): Bitmap? {
        val source = sourceBitmap ?: return null
        val mask = maskBitmap ?: return null
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        // personBitmap is rebuilt for every tile because its colour changes with the tile, and
        // each call walks every pixel of the photo.
        for (item in createItems(source.width, source.height)) {
            paint.color = item.backgroundColor
            canvas.drawRect(item.bitmapItem.rect, paint)
            val person = personBitmap(source, mask, item.foregroundColor)
            when (filterType) {
                CysaTixFilterType.THRESHOLD ->
                    CysaTixViewDrawThresholdMultiplyTypeOnResultCanvasClosure(canvas, item, this).invoke(person)
                CysaTixFilterType.THRESHOLD_MULTIPLY ->
                    CysaTixViewDrawThresholdMultiplyTypeOnResultCanvasClosure2(canvas, item, this).invoke(person)
            }
        }
        return result
    }

    /**
     * Tiles in a grid of ceil(sqrt(count)) columns; the photo is scaled to fit each tile, centred.
     */
    private fun createItems(width: Int, height: Int): List<CysaTixItem> {
        // Example: count 5 on a 1000x600 photo gives 3 columns and 2 rows and tiles of 333.3x300.
        // The scale is min(0.333, 0.5) = 0.333, so the photo shrinks to 333x200 and sits 50 px
        // down in its tile. Tile 4 lands in column 1, row 1.
        val columns = ceil(sqrt(count.toDouble())).toInt()
        val rows = ceil(count / columns.toDouble()).toInt()
        val tileWidth = width / columns.toFloat()
        val tileHeight = height / rows.toFloat()
        val scale = min(tileWidth / width, tileHeight / height)
        val backgrounds = filter?.backgroundColors ?: emptyList()
        val foregrounds = filter?.foregroundColors ?: emptyList()
        return (0 until count).map { index ->
            val rect = RectF(
                (index % columns) * tileWidth, (index / columns) * tileHeight,
                (index % columns + 1) * tileWidth, (index / columns + 1) * tileHeight
            )
            val matrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate(rect.left + (tileWidth - width * scale) / 2f, rect.top + (tileHeight - height * scale) / 2f)
            }
            CysaTixItem(
                CysaTixBitmapItem(matrix, rect),
                parseColor(backgrounds, index, Color.WHITE),
                parseColor(foregrounds, index, Color.BLACK)
            )
        }
    }

    /**
     * Colours cycle through the list, so two colours over five tiles give indices 0,1,0,1,0. An
     * empty list gives the default, and a string Color.parseColor cannot read throws.
     */
    private fun parseColor(colors: List<String>, index: Int, default: Int): Int =
        if (colors.isEmpty()) default else Color.parseColor(colors[index % colors.size])

    /**
     * The person in the foreground colour: threshold gives the colour where the photo is darker than
     * middle grey (white elsewhere), multiply gives the colour times the photo's grey; outside the
     * mask it is transparent.
     */
    private fun personBitmap(source: Bitmap, mask: Bitmap, color: Int): Bitmap {
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        // A mask of another size is scaled to the photo so that pixel (x, y) matches in both.
        val scaledMask = if (mask.width == width && mask.height == height) mask else Bitmap.createScaledBitmap(mask, width, height, true)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val i = y * width + x
                val alpha = Color.alpha(scaledMask.getPixel(x, y))
                // Mask alpha below 128 counts as background and becomes transparent.
                if (alpha < 128) {
                    pixels[i] = Color.TRANSPARENT
                    continue
                }
                val p = pixels[i]
                // Integer luma weights summing to 1000 keep grey in 0..255. For example, (200,
                // 100, 50) gives 124, which threshold turns into the tile colour and multiply with
                // red (255, 0, 0) turns into (124, 0, 0).
                val grey = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000
                pixels[i] = when (filterType) {
                    CysaTixFilterType.THRESHOLD -> if (grey < 128) color else Color.WHITE
                    CysaTixFilterType.THRESHOLD_MULTIPLY -> Color.rgb(
                        Color.red(color) * grey / 255, Color.green(color) * grey / 255, Color.blue(color) * grey / 255
                    )
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val result = drawResult() ?: return
        // Fits the result inside the view, centred: a 1000x600 result in a 500x500 view gets scale
        // 0.5, is drawn at 500x300 and is shifted 100 px down.
        val scale = min(width / result.width.toFloat(), height / result.height.toFloat())
        viewMatrix.setScale(scale, scale)
        viewMatrix.postTranslate((width - result.width * scale) / 2f, (height - result.height * scale) / 2f)
        canvas.drawBitmap(result, viewMatrix, bitmapPaint)
    }
}
