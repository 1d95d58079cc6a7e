/*
 * Plays a before/after image animation. A view state passed to setViewState picks one drawer, and
 * once the view has a non-empty size that drawer is attached with the view's bounds and the state.
 * The drawer paints in onDraw and asks for redraws through a callback that invalidates the view.
 * setViewState and onSizeChanged can arrive in either order, because both call the same readiness
 * check before attaching.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer.BeforeAfterDrawer
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer.CircleBeforeAfterDrawer
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer.FadeBeforeAfterDrawer
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer.MultipleImageFadeTransitionDrawer
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer.SlideBeforeAfterDrawer
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer.SlideBeforeAfterDrawer2
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.drawer.SlideHalfAndContinueDrawer

internal class BeforeAfterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Full-view rectangle set in onSizeChanged; it stays empty until the first layout, which holds
     * back attaching.
     */
    private var bounds = RectF()
    private var viewState: BeforeAfterViewState? = null
    private var drawer: BeforeAfterDrawer? = null

    fun setViewState(viewState: BeforeAfterViewState) {
        // Used as an expression over the sealed state class, so this when must cover every
        // subtype; a new state needs a drawer here. Each call creates a fresh drawer.
        drawer = when (viewState) {
            is BeforeAfterViewState.SlideHalfAndBackWithDividerState -> SlideBeforeAfterDrawer()
            is BeforeAfterViewState.ZoomAndSlideWithDividerState -> SlideBeforeAfterDrawer2()
            is BeforeAfterViewState.ZoomOutWithCircleMaskState -> CircleBeforeAfterDrawer()
            is BeforeAfterViewState.SlideHalfAndContinueWithDividerState -> SlideHalfAndContinueDrawer()
            is BeforeAfterViewState.FadeInFadeOutState -> FadeBeforeAfterDrawer()
            is BeforeAfterViewState.MultipleImageFadeTransitionState -> MultipleImageFadeTransitionDrawer()
        }
        this.viewState = viewState
        initializeDrawerWhenReady()
    }

    //When view is ready and state is ready as well then we can initialize drawers
    private fun initializeDrawerWhenReady() {
        // Attaches only when state, drawer and size all exist. A state set before layout waits for
        // onSizeChanged, and a later resize attaches the same drawer again with the new bounds.
        if (viewState != null && drawer != null && !bounds.isEmpty) {
            viewState?.let { customState ->
                drawer?.attach(this@BeforeAfterImageView, bounds, customState) {
                    invalidate()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        drawer?.detach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        drawer?.reset()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds are in the view's own coordinates, so the origin is always 0,0; a 1080x600 view
        // gives the rectangle (0, 0, 1080, 600).
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        initializeDrawerWhenReady()
    }
}
