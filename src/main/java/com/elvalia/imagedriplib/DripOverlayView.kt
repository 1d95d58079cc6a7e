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
import app.drip.bitmap.DripBitmapLoader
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

    /**
     * Starts at the first palette colour. The palette must not be empty, or first() throws when
     * the view is built.
     */
    var backgroundColor: DripColor = DripColorPalette.colors.first()
        private set

    var dripColor: DripColor? = null
        private set

    /**
     * FILTER_BITMAP smooths the scaling done both in rendering and in onDraw.
     */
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
     * The drip and shadow of a finished load, decoded by the drip bitmap loader (asset files or
     * downloaded ones; none for the empty drip).
     */
    fun setDripLoadResult(result: DripResult) {
        // Results that are not completed are ignored, so a load still in progress never clears the
        // drip already shown.
        if (!result.isCompleted()) return
        // blockingLast waits on this thread for the loader's final result. Null data sets both
        // drip and shadow to null, which removes them from the picture.
        val bitmaps = DripBitmapLoader(context).load(result).blockingLast().data
        dripBitmap = bitmaps?.dripBitmapItem?.bitmap
        shadowBitmap = bitmaps?.shadowBitmapItem?.bitmap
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
                // The colour changes only when an id matches. Otherwise the previous background
                // colour stays. The null bitmap makes rendering draw the gradient.
                DripColorPalette.colors.firstOrNull { it.colorId == item.backgroundColorId }?.let { backgroundColor = it }
                null
            }
        }
        render()
    }

    private fun localFiles(response: FileBoxResponse): Map<String, String> =
        (response as? FileBoxResponse.Completed)?.records.orEmpty().associate { it.url to it.filePath }

    /**
     * A null path gives no bitmap. open throws if the asset is missing.
     */
    private fun decodeAsset(path: String?): Bitmap? =
        path?.let { context.assets.open(it).use { stream -> BitmapFactory.decodeStream(stream) } }

    /** The rendered picture: the editor's result. */
    fun getResultBitmap(): Bitmap? = renderBitmap()

    private fun render() {
        // Rendering once on each change keeps onDraw down to a single scaled draw. Every setter
        // ends here.
        rendered = renderBitmap()
        invalidate()
    }

    private fun renderBitmap(): Bitmap? {
        // With no photo, nothing is rendered and onDraw draws nothing.
        val image = imageBitmap ?: return null
        // Until the mask arrives, the result is just an immutable ARGB_8888 copy of the photo.
        val mask = maskBitmap ?: return image.copy(Bitmap.Config.ARGB_8888, false)
        val width = image.width
        val height = image.height
        // The result has the photo's size. Every layer is fitted to these bounds.
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // Background: the picked image, cropped to fill, or the colour's gradient.
        val background = backgroundBitmap
        if (background != null) {
            // The larger ratio fills the whole picture and the overflow is cropped evenly.
            // Example: photo 1000x1000, background 500x800: scale max(2, 1.25) = 2, giving
            // 1000x1600, shifted up by 300.
            val scale = maxOf(width / background.width.toFloat(), height / background.height.toFloat())
            drawMatrix.reset()
            drawMatrix.postScale(scale, scale)
            drawMatrix.postTranslate((width - background.width * scale) / 2f, (height - background.height * scale) / 2f)
            canvas.drawBitmap(background, drawMatrix, bitmapPaint)
        } else {
            canvas.drawRect(bounds, gradientPaint(backgroundColor, width, height))
        }

        // The shadow is stretched to the photo's bounds without keeping its aspect ratio, and lies
        // under the drip.
        shadowBitmap?.let { canvas.drawBitmap(it, null, bounds, bitmapPaint) }

        // The drip art, in the picked colour where it is drawn.
        dripBitmap?.let { drip ->
            val layer = canvas.saveLayer(bounds, null)
            canvas.drawBitmap(drip, null, bounds, bitmapPaint)
            dripColor?.let { color ->
                canvas.drawRect(bounds, gradientPaint(color, width, height).apply {
                    // SRC_IN keeps the drip's alpha and takes its colour from the gradient. With
                    // no picked colour, the drip keeps its own colours.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                })
            }
            canvas.restoreToCount(layer)
        }

        // The person: the photo kept where the mask is.
        canvas.drawBitmap(extractPerson(image, mask), 0f, 0f, bitmapPaint)
        return result
    }

    /**
     * The photo with the mask's alpha (the mask is an alpha-only bitmap): the person alone on
     * transparency.
     */
    private fun extractPerson(image: Bitmap, mask: Bitmap): Bitmap {
        val width = image.width
        val height = image.height
        // The mask is scaled to the photo's size so both pixel arrays share one index.
        val sizedMask = if (mask.width == width && mask.height == height) mask else Bitmap.createScaledBitmap(mask, width, height, true)
        val pixels = IntArray(width * height)
        image.getPixels(pixels, 0, width, 0, 0, width, height)
        val maskPixels = IntArray(width * height)
        sizedMask.getPixels(maskPixels, 0, width, 0, 0, width, height)
        for (i in pixels.indices) {
            // The two alphas multiply, with integer division. Example: photo alpha 200, mask alpha
            // 128: 200 * 128 / 255 = 100.
            val alpha = Color.alpha(pixels[i]) * Color.alpha(maskPixels[i]) / 255
            // The RGB bits are kept and the top byte is replaced. Alpha is at most 255, so the
            // shift fits.
            pixels[i] = (pixels[i] and 0x00FFFFFF) or (alpha shl 24)
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun gradientPaint(color: DripColor, width: Int, height: Int): Paint {
        val colors = color.colorList.map { Color.parseColor(it) }.toIntArray()
            .let { if (it.size == 1) intArrayOf(it[0], it[0]) else it }
        val radians = Math.toRadians(color.angle.toDouble())
        // The angle is in degrees, with 0 running left to right. The y term is negated because
        // canvas y grows downward. Example: 400x600 at 90 degrees runs from (200, 600) to (200,
        // 0), bottom to top.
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
        // Fit-center: the smaller ratio shows the whole picture, with equal margins. Example: view
        // 1080x1920, bitmap 1000x1000: scale 1.08, top offset 420.
        val scale = minOf(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        drawMatrix.reset()
        drawMatrix.postScale(scale, scale)
        drawMatrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint)
    }
}
