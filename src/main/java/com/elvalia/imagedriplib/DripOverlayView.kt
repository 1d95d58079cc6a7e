package com.elvalia.imagedriplib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imagedriplib.view.background.backgroundloader.BackgroundLoadResult
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColor
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColorPalette
import com.elvalia.imagedriplib.view.drip.driploader.DripResult

/**
 * The drip picture: the background (a catalogue image, or the plain background in its palette
 * colour), the drip's shadow, the drip art (in the picked colour's gradient once a colour is
 * picked) and the person (the photo through the person mask) on top. Before the mask is in, the
 * photo is shown as it is.
 */
class DripOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var imageBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    private var dripBitmap: Bitmap? = null
    private var shadowBitmap: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null
    private var rendered: Bitmap? = null

    var backgroundColor: DripColor = DripColorPalette.colors.first()
        private set

    var dripColor: DripColor? = null
        private set

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val drawMatrix = Matrix()

    fun setImageBitmap(bitmap: Bitmap?) {
        imageBitmap = bitmap
        render()
    }

    fun setMaskBitmap(bitmap: Bitmap?) {
        maskBitmap = bitmap
        render()
    }

    fun setDripColor(color: DripColor) {
        dripColor = color
        render()
    }

    /**
     * The drip and shadow of a finished load: asset files or downloaded ones; none for the empty drip.
     */
    fun setDripLoadResult(result: DripResult) {
        if (!result.isCompleted()) return
        val item = result.getDripItem()
        when (result) {
            is DripResult.AssetResult -> {
                dripBitmap = decodeAsset(item.dripUrl)
                shadowBitmap = decodeAsset(item.shadowUrl)
            }
            is DripResult.RemoteResult -> {
                val files = localFiles(result.fileBoxResponse)
                dripBitmap = files[item.dripUrl]?.let { BitmapFactory.decodeFile(it) }
                shadowBitmap = files[item.shadowUrl]?.let { BitmapFactory.decodeFile(it) }
            }
            is DripResult.EmptyResult -> {
                dripBitmap = null
                shadowBitmap = null
            }
        }
        render()
    }

    /**
     * The background of a finished load; the empty background is the plain one in its colour
     * (the palette colour its colour id names).
     */
    fun setBackgroundLoadResult(result: BackgroundLoadResult) {
        if (!result.isReady()) return
        val item = result.getBackgroundItem()
        backgroundBitmap = when (result) {
            is BackgroundLoadResult.Remote ->
                localFiles(result.getFileBoxResponse())[item.backgroundUrl]?.let { BitmapFactory.decodeFile(it) }
            is BackgroundLoadResult.Segmentation -> decodeAsset(item.backgroundUrl)
            is BackgroundLoadResult.Empty -> {
                DripColorPalette.colors.firstOrNull { it.colorId == item.backgroundColorId }?.let { backgroundColor = it }
                null
            }
        }
        render()
    }

    private fun localFiles(response: FileBoxResponse): Map<String, String> =
        (response as? FileBoxResponse.Completed)?.records.orEmpty().associate { it.url to it.filePath }

    private fun decodeAsset(path: String?): Bitmap? =
        path?.let { context.assets.open(it).use { stream -> BitmapFactory.decodeStream(stream) } }

    /** The rendered picture: the editor's result. */
    fun getResultBitmap(): Bitmap? = renderBitmap()

    private fun render() {
        rendered = renderBitmap()
        invalidate()
    }

    private fun renderBitmap(): Bitmap? {
        val image = imageBitmap ?: return null
        val mask = maskBitmap ?: return image.copy(Bitmap.Config.ARGB_8888, false)
        val width = image.width
        val height = image.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // Background: the picked image, cropped to fill, or the colour's gradient.
        val background = backgroundBitmap
        if (background != null) {
            val scale = maxOf(width / background.width.toFloat(), height / background.height.toFloat())
            drawMatrix.reset()
            drawMatrix.postScale(scale, scale)
            drawMatrix.postTranslate((width - background.width * scale) / 2f, (height - background.height * scale) / 2f)
            canvas.drawBitmap(background, drawMatrix, bitmapPaint)
        } else {
            canvas.drawRect(bounds, gradientPaint(backgroundColor, width, height))
        }

        shadowBitmap?.let { canvas.drawBitmap(it, null, bounds, bitmapPaint) }

        // The drip art, in the picked colour where it is drawn.
        dripBitmap?.let { drip ->
            val layer = canvas.saveLayer(bounds, null)
            canvas.drawBitmap(drip, null, bounds, bitmapPaint)
            dripColor?.let { color ->
                canvas.drawRect(bounds, gradientPaint(color, width, height).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                })
            }
            canvas.restoreToCount(layer)
        }

        // The person: the photo kept where the mask is.
        val layer = canvas.saveLayer(bounds, null)
        canvas.drawBitmap(image, 0f, 0f, bitmapPaint)
        canvas.drawBitmap(mask, null, bounds, Paint(Paint.FILTER_BITMAP_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        })
        canvas.restoreToCount(layer)
        return result
    }

    private fun gradientPaint(color: DripColor, width: Int, height: Int): Paint {
        val colors = color.colorList.map { Color.parseColor(it) }.toIntArray()
            .let { if (it.size == 1) intArrayOf(it[0], it[0]) else it }
        val radians = Math.toRadians(color.angle.toDouble())
        val dx = (Math.cos(radians) * width / 2).toFloat()
        val dy = (-Math.sin(radians) * height / 2).toFloat()
        val cx = width / 2f
        val cy = height / 2f
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, colors, null, Shader.TileMode.CLAMP)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = rendered ?: return
        val scale = minOf(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        drawMatrix.reset()
        drawMatrix.postScale(scale, scale)
        drawMatrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint)
    }
}
