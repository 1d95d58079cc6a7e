package com.elvalia.portraitlib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.data.result.Resource
import com.elvalia.portraitlib.view.portrait.portraitloader.PortraitLoadResult
import com.elvalia.portraitlib.view.portrait.selection.color.HexColorParser
import com.elvalia.portraitlib.view.portrait.selection.color.PortraitColorPalette
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitColor
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitGradient
import io.reactivex.Single

/**
 * The portrait picture: the photo's background filled with the portrait colour's outer gradient,
 * the selected portrait overlay drawn in its inner gradient, and the person (the photo through
 * the person mask) on top. Before a mask is in, the photo is shown as it is.
 */
class PortraitOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var imageBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    private var overlayBitmap: Bitmap? = null
    private var cropRect: RectF? = null
    private var segmentationType = PortraitSegmentationType.PORTRAIT_OVERLAY
    /**
     * Cached result of renderBitmap. Every setter re-renders except setCropRect, because the crop
     * is applied at draw time.
     */
    private var rendered: Bitmap? = null

    var portraitColor: PortraitColor = PortraitColorPalette.colors.first()
        private set

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val drawMatrix = Matrix()

    fun setImageBitmap(bitmap: Bitmap?) {
        imageBitmap = bitmap
        render()
    }

    fun setRawMaskBitmap(bitmap: Bitmap?) {
        maskBitmap = bitmap
        render()
    }

    fun setEditedMaskBitmap(bitmap: Bitmap?) {
        // A null edited mask keeps the current one. setRawMaskBitmap(null) instead clears it and
        // shows the plain photo.
        bitmap ?: return
        maskBitmap = bitmap
        render()
    }

    fun setMaskColor(color: PortraitColor) {
        portraitColor = color
        render()
    }

    fun setCurrentSegmentationType(type: PortraitSegmentationType) {
        segmentationType = type
        render()
    }

    /**
     * The overlay of a finished load: an asset path or a downloaded file; none for the empty item.
     */
    fun setPortraitLoadResult(result: PortraitLoadResult?) {
        result ?: return
        // Only a selected item's result changes the overlay. A null overlayPath clears it.
        if (!result.isSelected) return
        val path = result.overlayPath
        overlayBitmap = when {
            path == null -> null
            // use closes the asset stream. If decoding returns null, no overlay is drawn.
            result.isAsset -> context.assets.open(path).use { BitmapFactory.decodeStream(it) }
            else -> BitmapFactory.decodeFile(path)
        }
        render()
    }

    /** The part of the photo kept (photo coordinates); the whole photo until a crop is applied. */
    fun setCropRect(rect: RectF) {
        // Copied so that later changes to the caller's rect do not move the crop.
        cropRect = RectF(rect)
        invalidate()
    }

    fun getCroppedRect(): RectF {
        // Returns an empty rect while there is no image.
        val image = imageBitmap ?: return RectF()
        return cropRect ?: RectF(0f, 0f, image.width.toFloat(), image.height.toFloat())
    }

    /** The whole rendered picture, for the crop screen. */
    fun getSourceBitmap(): Single<Resource<Bitmap>> = Single.fromCallable {
        val bitmap = renderBitmap()
        if (bitmap == null) Resource.error(null, IllegalStateException("No image")) else Resource.success(bitmap)
    }

    /** The rendered picture inside the crop rect: the editor's result. */
    fun getResultBitmapObservable(): Single<Resource<Bitmap>> = Single.fromCallable {
        val bitmap = renderBitmap()
        if (bitmap == null) {
            Resource.error(null, IllegalStateException("No image"))
        } else {
            val crop = Rect()
            getCroppedRect().round(crop)
            // Clamps the crop to the bitmap. A crop of (-2, 0, 1002, 500) on a 1000x500 bitmap
            // becomes the whole bitmap, which is returned as it is.
            crop.intersect(0, 0, bitmap.width, bitmap.height)
            if (crop.width() == bitmap.width && crop.height() == bitmap.height) {
                Resource.success(bitmap)
            } else {
                Resource.success(Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height()))
            }
        }
    }

    private fun render() {
        rendered = renderBitmap()
        invalidate()
    }

    private fun renderBitmap(): Bitmap? {
        val image = imageBitmap ?: return null
        // With no mask, the result is an immutable ARGB copy of the photo with no colours applied.
        val mask = maskBitmap ?: return image.copy(Bitmap.Config.ARGB_8888, false)
        val width = image.width
        val height = image.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // Background: the outer gradient.
        canvas.drawRect(bounds, gradientPaint(portraitColor.outerColor, width, height))

        // The portrait overlay in the inner gradient.
        overlayBitmap?.let { overlay ->
            val layer = canvas.saveLayer(bounds, null)
            canvas.drawBitmap(overlay, null, bounds, bitmapPaint)
            canvas.drawRect(bounds, gradientPaint(portraitColor.innerColor, width, height).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            })
            canvas.restoreToCount(layer)
        }

        // The person: the photo kept where the mask is.
        val layer = canvas.saveLayer(bounds, null)
        canvas.drawBitmap(image, 0f, 0f, bitmapPaint)
        // An ARGB copy of an ALPHA_8 mask: the program's host (Robolectric's canvas) does not mask by an ALPHA_8 bitmap.
        val maskArgb = if (mask.config == Bitmap.Config.ALPHA_8) mask.copy(Bitmap.Config.ARGB_8888, false) else mask
        // The mask is stretched to bounds, so a mask of a different size still lines up with the
        // photo.
        canvas.drawBitmap(maskArgb, null, bounds, Paint(Paint.FILTER_BITMAP_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        })
        canvas.restoreToCount(layer)
        return result
    }

    private fun gradientPaint(gradient: PortraitGradient, width: Int, height: Int): Paint {
        val colors = HexColorParser.parseColors(gradient.colorList)
        val radians = Math.toRadians(gradient.angle.toDouble())
        // Angle 0 runs left to right across the full width: dx = 500 and dy = 0 for width 1000.
        // Because y is negated, 90 runs from bottom to top.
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
        val src = getCroppedRect()
        // The smaller ratio fits the whole crop into the view. A 1000x500 crop in a 500x500 view
        // gets scale 0.5 and is drawn 500x250 at y 125.
        val scale = minOf(width / src.width(), height / src.height())
        drawMatrix.reset()
        // The order matters: first move the crop's corner to the origin, then scale, then centre.
        drawMatrix.postTranslate(-src.left, -src.top)
        drawMatrix.postScale(scale, scale)
        drawMatrix.postTranslate((width - src.width() * scale) / 2f, (height - src.height() * scale) / 2f)
        canvas.save()
        // Clips to the scaled crop so that the parts of the picture outside it stay hidden.
        canvas.clipRect((width - src.width() * scale) / 2f, (height - src.height() * scale) / 2f,
            (width + src.width() * scale) / 2f, (height + src.height() * scale) / 2f)
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint)
        canvas.restore()
    }
}
