/*
 * Shows a background image with a slideshow of foreground images on top, cross-fading from each
 * image to the next and looping, and shows a placeholder image until everything has loaded. attach
 * keeps the state and starts a coroutine that loads the placeholder, then the background and
 * foreground bitmaps, and computes a center-crop matrix for each. Once all bitmaps are loaded,
 * detach starts the animator. The animator's update listener writes the alphas of currentPaint and
 * nextPaint and asks for a redraw, and draw reads those alphas. reset stops the loop and returns
 * it to the first image.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import com.elvalia.homepagelib.template.internal.downloader.DownloadState
import com.elvalia.homepagelib.template.internal.utils.extensions.drawBitmapWithMatrix
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import common.state.ImageSource
import kotlin.math.roundToInt

internal class MultipleImageFadeTransitionDrawer : BeforeAfterDrawer {
    /**
     * One image slot. bitmap and matrix stay null until the load coroutine fills them in.
     */
    private data class ItemData(
        val mediaState: ImageSource,
        var bitmap: Bitmap? = null,
        var matrix: Matrix? = null,
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    )

    private var state: BeforeAfterViewState.MultipleImageFadeTransitionState? = null
    private var invalidateRequested: (() -> Unit)? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var backgroundItem: ItemData? = null
    private val items = mutableListOf<ItemData>()
    private var placeHolderItem: ItemData? = null
    /**
     * Index of the image that is fading out. The image fading in is currentIndex + 1, or item 0
     * when currentIndex is the last index.
     */
    private var currentIndex = 0
    private var setupJob: Job? = null

    /**
     * Prevents the animation from starting twice. It also tells onAnimationEnd whether to loop,
     * because reset clears this flag before cancel, and cancel still reaches onAnimationEnd.
     */
    private var isAnimationRunning: Boolean = false
    private val viewBounds = RectF()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val nextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val currentPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Each run is one cross-fade: it waits 300 ms, then ramps linearly from 0 to 1 over 800 ms.
     * The two alpha settings inside apply run once, when the drawer is built.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 800L
        interpolator = LinearInterpolator()
        startDelay = 300L
        nextPaint.alpha = 0
        currentPaint.alpha = 255
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (!isAnimationRunning) {
                    return
                }
                // Moves to the next image and wraps around. With 3 items, index 2 goes back to 0.
                currentIndex = if (currentIndex == items.size - 1) {
                    0
                } else {
                    currentIndex + 1
                }
                nextPaint.alpha = 0
                currentPaint.alpha = 255
                // Restarting the same animator applies startDelay again, so each new image stays
                // fully opaque for 300 ms before the next fade.
                start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        val value = animation.animatedValue as Float
        // The two alphas always add up to 255. For example, a value of 0.5 gives nextPaint 128 and
        // currentPaint 127.
        nextPaint.alpha = (value * 255f).roundToInt()
        currentPaint.alpha = 255 - (value * 255f).roundToInt()
        invalidateRequested?.invoke()
    }

    override fun reset() {
        isAnimationRunning = false
        currentIndex = 0
        nextPaint.alpha = 0
        currentPaint.alpha = 255
        // detach adds updateListener every time it starts the animation, so reset removes it here
        // to keep it from being added twice.
        animator.removeAllUpdateListeners()
        animator.cancel()
    }

    override fun attach(
        parent: View,
        viewRect: RectF,
        viewState: BeforeAfterViewState,
        invalidateRequested: () -> Unit
    ) {
        if (viewState !is BeforeAfterViewState.MultipleImageFadeTransitionState) {
            return
        }

        state = viewState
        viewBounds.set(viewRect)
        this.invalidateRequested = invalidateRequested
        // Cancels any earlier load, so two loads never fill items and the other slots at the same
        // time.
        setupJob?.cancel()
        // Runs on Dispatchers.Main, so items and the bitmap fields are changed on the main thread.
        setupJob = scope.launch {
            val placeHolder = ItemData(mediaState = viewState.placeHolderMediaState)
            placeHolderItem = placeHolder

            val background = ItemData(mediaState = viewState.backgroundMediaState)
            backgroundItem = background

            items.clear()
            items.addAll(viewState.foregroundMediaStates.map { ItemData(mediaState = it) })

            // The placeholder is loaded only when its source is ready: a file source needs a
            // completed download, and other source types always count as ready.
            if (isMediaReady(placeHolder)) {
                loadPlaceHolderBitmap(parent.context, placeHolder)
                placeHolder.matrix = computeMatrix(placeHolder.bitmap)

                invalidateRequested()
            }

            // If the background or any foreground file is still downloading, only the placeholder
            // can be drawn. The slideshow is then loaded only on a later call to attach.
            if (!shouldLoadTransitions(background, items)) {
                return@launch
            }
            loadTransitionBitmaps(parent.context, background, items)
            updateMatrices(background, items)

            invalidateRequested()
            // Everything is loaded at this point, so this call starts the cross-fade loop.
            detach()
        }
    }

    /**
     * Starts the cross-fade, but only when a state has been attached, the loop is not already
     * running and every bitmap is loaded. In any other case it does nothing.
     */
    override fun detach() {
        if (state == null) {
            return
        }

        if (isAnimationRunning) {
            return
        }

        if (!isReadyToDraw()) {
            return
        }

        isAnimationRunning = true
        animator.addUpdateListener(updateListener)
        animator.start()
        invalidateRequested?.invoke()
    }

    /**
     * Draws the background first, then the current image with currentPaint and the next image with
     * nextPaint on top of it.
     */
    override fun draw(canvas: Canvas) {
        if (isReadyToDraw()) {
            canvas.drawBitmapWithMatrix(
                backgroundItem!!.bitmap,
                backgroundItem!!.matrix!!,
                backgroundPaint
            )

            // On the last image, the next image is item 0, so the fade wraps back to the start.
            // With a single item, the same bitmap is drawn twice.
            if (currentIndex == items.size - 1) {
                canvas.drawBitmapWithMatrix(
                    items[currentIndex].bitmap,
                    items[currentIndex].matrix!!,
                    currentPaint
                )
                canvas.drawBitmapWithMatrix(items[0].bitmap, items[0].matrix!!, nextPaint)
            } else {
                canvas.drawBitmapWithMatrix(
                    items[currentIndex].bitmap,
                    items[currentIndex].matrix!!,
                    currentPaint
                )
                canvas.drawBitmapWithMatrix(
                    items[currentIndex + 1].bitmap,
                    items[currentIndex + 1].matrix!!,
                    nextPaint
                )
            }
        } else {
            drawPlaceHolder(canvas)
        }
    }

    private fun isMediaReady(item: ItemData): Boolean {
        return when (val mediaState = item.mediaState) {
            is ImageSource.FileSource -> mediaState.fileDownloadState is DownloadState.Completed
            else -> true
        }
    }

    /**
     * Foreground images that are not file sources count as ready. An empty foreground list only
     * needs the background to be ready.
     */
    private fun shouldLoadTransitions(background: ItemData, items: List<ItemData>): Boolean {
        return isMediaReady(background) &&
            items.map { it.mediaState }
                .filterIsInstance<ImageSource.FileSource>()
                .all { it.fileDownloadState is DownloadState.Completed }
    }

    private suspend fun loadPlaceHolderBitmap(context: Context, placeHolder: ItemData) {
        val placeHolderResult = placeHolder.mediaState.loadWithCoil(context)
        // If the result is not a BitmapDrawable, bitmap stays null, and isReadyToDraw then keeps
        // returning false.
        placeHolder.bitmap = (placeHolderResult.drawable as? BitmapDrawable)?.bitmap
    }

    /**
     * Loads one image at a time, the background first and then the foreground images in list
     * order.
     */
    private suspend fun loadTransitionBitmaps(
        context: Context,
        background: ItemData,
        items: List<ItemData>
    ) {
        val backgroundResult = background.mediaState.loadWithCoil(context)
        background.bitmap = (backgroundResult.drawable as? BitmapDrawable)?.bitmap

        items.forEach { item ->
            val result = item.mediaState.loadWithCoil(context)
            item.bitmap = (result.drawable as? BitmapDrawable)?.bitmap
        }
    }

    private fun updateMatrices(background: ItemData, items: List<ItemData>) {
        background.matrix = computeMatrix(background.bitmap)

        items.forEach { item ->
            item.matrix = computeMatrix(item.bitmap)
        }
    }

    // Center-crop: scales the bitmap to fill the view bounds and centers it.
    private fun computeMatrix(bitmap: Bitmap?): Matrix {
        // Example: a 200x200 bitmap in a 100x50 view gets scale max(0.5, 0.25) = 0.5. That gives
        // 100x100, which is shifted by (0, -25) so the middle of the image is shown.
        val bitmapWidth = bitmap?.width?.toFloat() ?: 0f
        val bitmapHeight = bitmap?.height?.toFloat() ?: 0f
        val viewWidth = viewBounds.width()
        val viewHeight = viewBounds.height()

        val scale = maxOf(viewWidth / bitmapWidth, viewHeight / bitmapHeight)

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((-(bitmapWidth * scale - viewWidth) / 2f), (-(bitmapHeight * scale - viewHeight) / 2f))
        return matrix
    }

    private fun drawPlaceHolder(canvas: Canvas) {
        placeHolderItem?.let { placeHolder ->
            val matrix = placeHolder.matrix ?: return
            canvas.drawBitmapWithMatrix(placeHolder.bitmap, matrix, backgroundPaint)
        }
    }

    private fun isReadyToDraw(): Boolean {
        // Comparing against the size of the state's list keeps draw from using items while the
        // setup coroutine is still filling it.
        val itemsSize = state?.foregroundMediaStates?.size ?: return false
        if (items.size != itemsSize) {
            return false
        }

        // `isRecycled == false` is false for a null bitmap, so this one check rejects both images
        // that have not loaded and recycled ones.
        val itemLoaded = items.all { item -> item.bitmap?.isRecycled == false }
        if (!itemLoaded) {
            return false
        }

        return backgroundItem?.bitmap?.isRecycled == false
    }
}
