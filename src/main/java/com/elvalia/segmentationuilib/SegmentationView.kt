/*
 * Every setter stores its input and calls invalidateResult, which drops the cached composite and
 * asks for a redraw. getResultBitmap builds the composite lazily from the photo and mask, at the
 * photo's size, and keeps it until the next change. onDraw fits that composite into the view, and
 * resultBitmapObservable hands the same composite to a saver, with getSavingFileExtension choosing
 * its format. The photo and mask come from completedSegmentationResult when it has them, else the
 * plain bitmap is shown. Touch downs and lifts are published on touchingObservable.
 */
package com.elvalia.segmentationuilib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.backgroundbitmap.BackgroundBitmapItem
import app.data.result.Resource
import app.soltavo.ShapeLayer
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.opencvlib.OpenCVLib
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import com.elvalia.segmentationuilib.views.main.model.Origin
import com.elvalia.segmentationuilib.views.main.segmentation.CompletedSegmentationResult
import com.elvalia.segmentationuilib.views.spiral.shapeloader.ShapeLoadResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Shows the photo with the effect of the current segmentation tab, composed at the photo's own
 * size: SPIRAL puts the shape's back layers (order 0 and below) behind the person and the others in
 * front; BACKGROUND puts the person on the chosen background (or the photo's own), blurred by the
 * blur level; MOTION trails fading copies of the person behind it. The outline, when its width is
 * above 0, is a band of the outline colour around the person. The shape and the background each
 * have a saturation (1 keeps their colours, 0 makes them grey).
 */
class SegmentationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Used only when no segmentation result holds an original bitmap.
     */
    private var bitmap: Bitmap? = null
    private var completedSegmentationResult: CompletedSegmentationResult? = null
    private var segmentationType: SegmentationType = SegmentationType.SPIRAL

    private var shapeLayers: List<ShapeLayer> = emptyList()
    private var shapeHue: Int = 0
    private var backgroundBitmap: Bitmap? = null
    private var blurLevel: Int = 0
    private var motionDensity: Int = DEFAULT_MOTION_DENSITY
    private var motionAlpha: Int = DEFAULT_MOTION_ALPHA
    private var outlineWidth: Int = 0
    private var outlineColor: Int = android.graphics.Color.WHITE
    /**
     * When set, it replaces the hue filter on every shape layer.
     */
    private var shapeColorFilter: ColorFilter? = null
    private var spiralSaturation: Float = 1f
    private var backgroundSaturation: Float = 1f
    /**
     * True only after a removal background result; setting a background item clears it.
     */
    private var isBackgroundRemoved = false
    /**
     * Once the slider has set the blur, deep links can no longer change it.
     */
    private var isBlurSetByUser = false
    private var backgroundSaturationChangeListener: ((Float) -> Unit)? = null

    /**
     * A PublishSubject: subscribers get only the touches that happen after they subscribe.
     */
    private val touchingSubject = PublishSubject.create<SegmentationViewTouchingState>()

    /**
     * TOUCH when a finger goes down on the view, IDLE when it is lifted.
     */
    val touchingObservable: Observable<SegmentationViewTouchingState> = touchingSubject

    /**
     * The result at the photo's size, made when subscribed; an error while there is no photo.
     */
    val resultBitmapObservable: Observable<Resource<Bitmap>>
        get() = Observable.fromCallable {
            // Runs when subscribed, on the subscriber's scheduler, and shares the cache used for
            // drawing.
            getResultBitmap()?.let { Resource.success(it) }
                ?: Resource.error<Bitmap>(null, IllegalStateException("No bitmap to save"))
        }

    private var resultBitmap: Bitmap? = null
    /**
     * Reused on every draw so that no matrix is allocated per frame.
     */
    private val drawMatrix = Matrix()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidateResult()
    }

    fun setCompletedSegmentationResult(result: CompletedSegmentationResult?) {
        completedSegmentationResult = result
        invalidateResult()
    }

    fun setCurrentSegmentationType(segmentationType: SegmentationType) {
        this.segmentationType = segmentationType
        invalidateResult()
    }

    fun getCurrentSegmentationType(): SegmentationType = segmentationType

    fun setShapeLayers(shapeLayers: List<ShapeLayer>) {
        this.shapeLayers = shapeLayers
        invalidateResult()
    }

    fun setShapeHue(hue: Int) {
        shapeHue = hue
        invalidateResult()
    }

    fun setBackgroundBitmapItem(item: BackgroundBitmapItem?) {
        backgroundBitmap = item?.bitmap
        // A background item is always treated as not removed.
        isBackgroundRemoved = false
        invalidateResult()
    }

    /**
     * fromDeepLink: the level comes from the deep link, which does not override a level the user
     * has already set with the slider.
     */
    fun setBlurLevel(blurLevel: Int, fromDeepLink: Boolean = false) {
        // Example: the user sets 30, which marks isBlurSetByUser; a later deep link asking for 50
        // returns here and 30 stays. Without a user value, the deep link sets 50 and leaves the
        // flag false.
        if (fromDeepLink && isBlurSetByUser) return
        if (!fromDeepLink) isBlurSetByUser = true
        this.blurLevel = blurLevel
        invalidateResult()
    }

    /**
     * The deep link's tab (motion when it asks for motion) and its blur.
     */
    fun setDeepLinkData(deepLinkData: SegmentationDeepLinkData) {
        // A hasMotion of true wins over the tab; null or false maps the deep link's tab.
        setCurrentSegmentationType(
            if (deepLinkData.hasMotion == true) SegmentationType.MOTION else SegmentationEditFragment.toSegmentationType(deepLinkData.tab)
        )
        if (deepLinkData.hasBlur == true) {
            setBlurLevel(DEEP_LINK_BLUR_LEVEL, true)
        }
    }

    /**
     * A loaded shape: its layers are read from the assets at the layers' paths (or, for a
     * downloaded shape, from the layers' files), turned by the shape's hue; an empty shape
     * removes the layers. A shape still loading or failed keeps the layers shown.
     */
    fun setShapeLoadResult(shapeLoadResult: ShapeLoadResult) {
        when (shapeLoadResult) {
            is ShapeLoadResult.Asset -> {
                val shape = shapeLoadResult.shape
                // The hue is set directly, so setShapeLayers invalidates only once for the new hue
                // and layers.
                shapeHue = shape.hueDegree
                setShapeLayers(shape.layers.orEmpty().map { layer ->
                    ShapeLayer.AssetShapeLayer(layer.layerOrder, layer.layerPath?.let { decodeAsset(it) }, shape)
                })
            }
            is ShapeLoadResult.File -> {
                val shape = shapeLoadResult.shape
                shapeHue = shape.hueDegree
                setShapeLayers(shape.layers.orEmpty().map { layer ->
                    ShapeLayer.FileShapeLayer(layer.layerOrder, shapeLoadResult.layerFiles[layer.layerPath]?.let { BitmapFactory.decodeFile(it) }, shape)
                })
            }
            is ShapeLoadResult.Empty -> setShapeLayers(emptyList())
            is ShapeLoadResult.Loading, is ShapeLoadResult.Error -> Unit
        }
    }

    /**
     * A colour filter for the shape's layers, in place of the hue; null goes back to the hue.
     */
    fun setShapeColorFilter(colorFilter: ColorFilter?) {
        shapeColorFilter = colorFilter
        invalidateResult()
    }

    fun setSpiralSaturation(saturation: Float) {
        spiralSaturation = saturation
        invalidateResult()
    }

    fun setBackgroundSaturation(saturation: Float) {
        backgroundSaturation = saturation
        invalidateResult()
    }

    /**
     * Told the background saturation when the view sets it itself (a new background starts at 1).
     */
    fun setBackgroundSaturationChangeListener(listener: ((Float) -> Unit)?) {
        backgroundSaturationChangeListener = listener
    }

    /**
     * A chosen background with its segmentation: the catalogue image (its bitmap, or the asset at
     * the item's path), the user's own photo, or none (removal: the person on transparency). The
     * background's saturation starts again at 1.
     */
    fun setBackgroundLoadResult(backgroundLoadResult: BackgroundLoadResult) {
        val resource = backgroundLoadResult.dataResource
        // The segmentation is replaced only by a successful result with data; otherwise the
        // previous mask stays.
        if (resource.isSuccess && resource.data != null) {
            completedSegmentationResult = resource.data
        }
        val item = backgroundLoadResult.backgroundItem
        isBackgroundRemoved = backgroundLoadResult is BackgroundLoadResult.RemovalBackgroundResult
        backgroundBitmap = when (backgroundLoadResult) {
            is BackgroundLoadResult.AssetBackgroundResult -> backgroundLoadResult.backgroundBitmap
                ?: item.backgroundUrl?.takeIf { item.origin == Origin.ASSET }?.let { decodeAsset(it) }
            is BackgroundLoadResult.CustomBackgroundResult -> item.customBitmap
            is BackgroundLoadResult.RemovalBackgroundResult -> null
        }
        // The reset is passed to the listener so its control can show 1 again.
        backgroundSaturation = 1f
        backgroundSaturationChangeListener?.invoke(backgroundSaturation)
        invalidateResult()
    }

    /**
     * The result is saved as PNG when the background is removed (to keep the transparency), else as JPG.
     */
    fun getSavingFileExtension(): ImageFileExtension =
        if (segmentationType.isBackground() && isBackgroundRemoved) ImageFileExtension.PNG else ImageFileExtension.JPG

    /**
     * Any failure, such as a missing asset, gives null instead of throwing.
     */
    private fun decodeAsset(path: String): Bitmap? =
        runCatching { context.assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull()

    fun setMotionDensity(density: Int) {
        motionDensity = density
        invalidateResult()
    }

    fun setMotionAlpha(alpha: Int) {
        motionAlpha = alpha
        invalidateResult()
    }

    fun setOutlineWidth(width: Int) {
        outlineWidth = width
        invalidateResult()
    }

    fun setOutlineColor(color: Int) {
        outlineColor = color
        invalidateResult()
    }

    private fun invalidateResult() {
        // The next getResultBitmap builds the composite again; invalidate makes onDraw ask for it.
        resultBitmap = null
        invalidate()
    }

    /**
     * The photo with the current effect at the photo's size; the plain photo while no segmentation
     * result is there, null without a photo.
     */
    fun getResultBitmap(): Bitmap? {
        // The cached composite is reused until some setter calls invalidateResult.
        resultBitmap?.let { return it }
        val photo = completedSegmentationResult?.originalBitmap ?: bitmap ?: return null
        // Without a mask the photo itself is returned, and it is not cached.
        val mask = completedSegmentationResult?.maskBitmap ?: return photo
        return compose(photo, mask).also { resultBitmap = it }
    }

    private fun compose(photo: Bitmap, mask: Bitmap): Bitmap {
        val width = photo.width
        val height = photo.height
        // The person bitmap has the photo's size, so it is drawn at 0,0.
        val person = extractPerson(photo, mask)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        // The background is made (and blurred) on its own bitmap, then drawn under the rest.
        val background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // A removed background in a background tab stays transparent; outside background tabs the
        // photo is always the backdrop behind the person.
        if (!(segmentationType.isBackground() && isBackgroundRemoved)) {
            drawCenterCrop(Canvas(background), if (segmentationType.isBackground()) backgroundBitmap ?: photo else photo, width, height)
        }
        // Blur and saturation are applied only in background tabs, and only to the backdrop, never
        // to the person.
        if (segmentationType.isBackground() && blurLevel > 0) {
            blur(background, blurLevel)
        }
        if (segmentationType.isBackground() && backgroundSaturation < 1f) {
            saturate(background, backgroundSaturation)
        }
        canvas.drawBitmap(background, 0f, 0f, bitmapPaint)

        if (segmentationType.isSpiral()) {
            // Layers of order 0 and below go behind the person.
            shapeLayers.filter { it.layerOrder <= 0 }.forEach { drawLayer(canvas, it, width, height) }
        }

        if (segmentationType.isMotion()) {
            // Copies further from the person are fainter.
            val step = width * MOTION_STEP
            // The farthest copy is drawn first, so nearer copies cover it.
            for (i in motionDensity downTo 1) {
                // Example with motionAlpha 60 and density 5: 60*255/100 = 153; the copy at i=5,
                // 150 pixels left, gets 153*1/6 = 25 and the one at i=1 gets 153*5/6 = 127, all in
                // integer division.
                val paint = Paint(bitmapPaint).apply { alpha = (motionAlpha * 255 / 100) * (motionDensity - i + 1) / (motionDensity + 1) }
                canvas.drawBitmap(person, -step * i, 0f, paint)
            }
        }

        // Drawn before the person, so the person covers the middle and only the band around it
        // shows.
        if (outlineWidth > 0) {
            drawOutline(canvas, mask, width, height)
        }

        // The person goes over everything except the front shape layers.
        canvas.drawBitmap(person, 0f, 0f, bitmapPaint)

        if (segmentationType.isSpiral()) {
            // Layers of order above 0 go in front of the person.
            shapeLayers.filter { it.layerOrder > 0 }.forEach { drawLayer(canvas, it, width, height) }
        }
        return result
    }

    /**
     * The photo with the mask's alpha: the person alone on transparency.
     */
    private fun extractPerson(photo: Bitmap, mask: Bitmap): Bitmap {
        val pixels = pixelsOf(photo)
        val alphas = maskAlphas(mask, photo.width, photo.height)
        for (i in pixels.indices) {
            // The photo's alpha is scaled by the mask's: an opaque pixel under mask alpha 128 gets
            // 255*128/255 = 128.
            val alpha = Color.alpha(pixels[i]) * alphas[i] / 255
            // RGB is kept and only the top byte, the alpha, is replaced.
            pixels[i] = (pixels[i] and 0x00FFFFFF) or (alpha shl 24)
        }
        return Bitmap.createBitmap(pixels, photo.width, photo.height, Bitmap.Config.ARGB_8888)
    }

    private fun drawOutline(canvas: Canvas, mask: Bitmap, width: Int, height: Int) {
        val alphas = maskAlphas(mask, width, height)
        // Every pixel is the outline colour, with the mask's alpha at that pixel.
        val pixels = IntArray(width * height) { (outlineColor and 0x00FFFFFF) or (alphas[it] shl 24) }
        val outline = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        // The person's shape in the outline colour, drawn around it in 16 directions at the
        // outline width.
        for (i in 0 until 16) {
            // Sixteen offsets 22.5 degrees apart: with width 4, i=0 gives (4, 0) and i=4 about (0,
            // 4).
            val angle = Math.PI * 2 * i / 16
            canvas.drawBitmap(outline, (cos(angle) * outlineWidth).toFloat(), (sin(angle) * outlineWidth).toFloat(), bitmapPaint)
        }
    }

    private fun pixelsOf(bitmap: Bitmap): IntArray {
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Rows are packed with a stride equal to the width, so pixel (x, y) is at y*width + x.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels
    }

    /**
     * The mask's alpha per pixel at the given size.
     */
    private fun maskAlphas(mask: Bitmap, width: Int, height: Int): IntArray {
        // The mask is used as is when it already has the photo's size; otherwise it is scaled with
        // filtering.
        val sized = if (mask.width == width && mask.height == height) mask else Bitmap.createScaledBitmap(mask, width, height, true)
        return pixelsOf(sized).let { pixels -> IntArray(pixels.size) { Color.alpha(pixels[it]) } }
    }

    private fun drawLayer(canvas: Canvas, layer: ShapeLayer, width: Int, height: Int) {
        // A null or recycled bitmap is skipped; below saturation 1 a mutable copy is changed, so
        // the shared layer bitmap keeps its colours.
        val layerBitmap = layer.bitmap?.takeUnless { it.isRecycled }?.let {
            if (spiralSaturation < 1f) it.copy(Bitmap.Config.ARGB_8888, true).also { copy -> saturate(copy, spiralSaturation) } else it
        } ?: return
        // shapeColorFilter wins over the hue; hueFilter gives null for multiples of 360, which
        // means no filter.
        val paint = Paint(bitmapPaint).apply { colorFilter = shapeColorFilter ?: hueFilter(shapeHue) }
        // The shape fits the photo and is centred on it.
        val scale = min(width / layerBitmap.width.toFloat(), height / layerBitmap.height.toFloat())
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - layerBitmap.width * scale) / 2f, (height - layerBitmap.height * scale) / 2f)
        }
        canvas.drawBitmap(layerBitmap, matrix, paint)
    }

    private fun drawCenterCrop(canvas: Canvas, source: Bitmap, width: Int, height: Int) {
        // Cover: for a 1000x800 photo and a 500x500 source the scale is 2, giving 1000x1000 at y
        // -100, so the top and bottom are cropped.
        val scale = max(width / source.width.toFloat(), height / source.height.toFloat())
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - source.width * scale) / 2f, (height - source.height * scale) / 2f)
        }
        canvas.drawBitmap(source, matrix, bitmapPaint)
    }

    /**
     * Blurs the bitmap in place: a Gaussian blur on a copy at a quarter of the size, scaled back.
     */
    private fun blur(target: Bitmap, level: Int) {
        // A quarter of each side, never below 1 pixel; the copy is mutable because the blur writes
        // into it.
        val small = Bitmap.createScaledBitmap(
            target, max(1, target.width / BLUR_DOWNSCALE), max(1, target.height / BLUR_DOWNSCALE), true
        ).copy(Bitmap.Config.ARGB_8888, true)
        // Kernel = level*31/100 forced odd by or 1: level 50 gives 15, level 40 gives 12 and then
        // 13, level 100 gives 31.
        OpenCVLib.gaussBlur(small, (level * MAX_BLUR_KERNEL / 100) or 1, 0)
        // The blurred pixels are copied into target, so callers keep their reference to the same
        // bitmap.
        val blurred = Bitmap.createScaledBitmap(small, target.width, target.height, true)
        val pixels = IntArray(target.width * target.height)
        blurred.getPixels(pixels, 0, target.width, 0, 0, target.width, target.height)
        target.setPixels(pixels, 0, target.width, 0, 0, target.width, target.height)
    }

    /**
     * Sets the bitmap's saturation in place (1 keeps it, 0 makes it grey).
     */
    private fun saturate(target: Bitmap, saturation: Float) {
        // An immutable copy is the source; target is erased first, so the filtered copy replaces
        // the old pixels instead of blending over them.
        val source = target.copy(Bitmap.Config.ARGB_8888, false)
        target.eraseColor(Color.TRANSPARENT)
        Canvas(target).drawBitmap(source, 0f, 0f, Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchingSubject.onNext(SegmentationViewTouchingState.TOUCH)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchingSubject.onNext(SegmentationViewTouchingState.IDLE)
        }
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming here, so the lift or
        // cancel is published.
        return event.actionMasked == MotionEvent.ACTION_DOWN || super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val result = getResultBitmap() ?: return
        // The composite is fitted and centred in the view the same way shape layers are fitted to
        // the photo.
        val scale = min(width / result.width.toFloat(), height / result.height.toFloat())
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate((width - result.width * scale) / 2f, (height - result.height * scale) / 2f)
        canvas.drawBitmap(result, drawMatrix, bitmapPaint)
    }

    companion object {
        const val DEFAULT_MOTION_DENSITY = 5
        const val DEFAULT_MOTION_ALPHA = 60
        private const val MOTION_STEP = 0.03f
        private const val BLUR_DOWNSCALE = 4
        private const val MAX_BLUR_KERNEL = 31
        private const val DEEP_LINK_BLUR_LEVEL = 50

        /**
         * The colour filter that turns hues by the given degrees; null for no turn (a multiple of 360).
         */
        fun hueFilter(degree: Int): ColorMatrixColorFilter? {
            // Kotlin's % keeps the sign, so 0, 360 and -720 all give null.
            if (degree % 360 == 0) return null
            val angle = Math.toRadians(degree.toDouble())
            val c = cos(angle).toFloat()
            val s = sin(angle).toFloat()
            val lr = 0.213f
            val lg = 0.715f
            val lb = 0.072f
            // With c 1 and s 0 the rows reduce to the identity; since lr+lg+lb is 1 and the s
            // terms of each row cancel, every row sums to 1 for any angle, so greys stay grey, and
            // the alpha row leaves transparency untouched.
            return ColorMatrixColorFilter(
                ColorMatrix(
                    floatArrayOf(
                        lr + c * (1 - lr) + s * (-lr), lg + c * (-lg) + s * (-lg), lb + c * (-lb) + s * (1 - lb), 0f, 0f,
                        lr + c * (-lr) + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * (-lb) + s * (-0.283f), 0f, 0f,
                        lr + c * (-lr) + s * (-(1 - lr)), lg + c * (-lg) + s * lg, lb + c * (1 - lb) + s * lb, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            )
        }
    }
}
