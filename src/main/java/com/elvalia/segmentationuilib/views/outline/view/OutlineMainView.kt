/*
 * Provides a panel listing outline items that slides in and out with one ValueAnimator, which
 * moves translationY between 0 and the view's height and fades alpha as it goes. slideState is set
 * before each animation starts, so the start and end listeners can decide when to call
 * SlideAnimationHelper.show or hide. Callers pass OutlineDrawData to setOutlineItems, which wraps
 * each entry for the RecyclerView adapter. Deletions from the list are reported outward as the
 * entry's unique id. slideOut can skip the animation.
 */
package com.elvalia.segmentationuilib.views.outline.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elvalia.segmentationuilib.ViewSlideState
import app.segmentation.ui.R
import app.segmentation.ui.util.SlideAnimationHelper
import app.segmentation.ui.feature.outline.OutlineItemAdapter
import app.segmentation.ui.feature.outline.model.OutlineDrawData
import app.segmentation.ui.feature.outline.model.OutlineItem
import app.segmentation.ui.databinding.OutlineMainBinding

class OutlineMainView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: OutlineMainBinding

    private var slideState: ViewSlideState

    private val animator: ValueAnimator

    /**
     * Stays 0 until the first onSizeChanged. Both slide methods are no-ops while it is 0, so the
     * alpha division in the update listener is not reached with it.
     */
    private var slideHeight = 0f

    /**
     * Offset the next animation starts from. It is set to slideHeight on every size change and by
     * an unanimated slideOut.
     */
    private var currentTranslation = 0f

    private val itemAdapter: OutlineItemAdapter

    /**
     * Receives the uniqueId of the OutlineDrawData whose row was deleted; while it is null,
     * deletions are not reported.
     */
    var onItemDeletedListener: ((uniqueId: String) -> Unit)? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_outline_main,
            this,
            true
        )

        slideState = ViewSlideState.SLIDED_OUT

        animator = ValueAnimator.ofFloat()
        animator.duration = 200

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                // The view is shown as the upward slide begins, so it is not hidden while moving
                // in.
                if (slideState == ViewSlideState.SLIDED_IN) {
                    SlideAnimationHelper.show(this@OutlineMainView)
                }
            }
        })

        // Fades the view out as it slides down by its own height.
        animator.addUpdateListener { value ->
            val animatedValue = value.animatedValue as Float
            currentTranslation = animatedValue

            translationY = currentTranslation
            // Example: with slideHeight 400, sliding out from 0 passes translations such as 100,
            // 200 and 400, giving alpha 0.75, 0.5 and 0.
            alpha = 1.0f - currentTranslation / slideHeight
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Hide runs only if the view is still meant to be out when the animation finishes.
                if (slideState == ViewSlideState.SLIDED_OUT) {
                    SlideAnimationHelper.hide(this@OutlineMainView)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        itemAdapter = OutlineItemAdapter()
        // After the adapter is attached, change animations are turned off, so rows updated in
        // place are redrawn without the default change cross-fade.
        binding.recyclerViewOutline.adapter = itemAdapter
        (binding.recyclerViewOutline.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false

        itemAdapter.setOnItemDeleteListener {
            // The adapter reports the deleted OutlineItem, and only its draw data's uniqueId is
            // passed on.
            onItemDeletedListener?.invoke(it.outlineDrawData.uniqueId)
        }
    }

    fun isSlidedIn() = slideState == ViewSlideState.SLIDED_IN

    fun slideIn() {
        if (slideHeight == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_IN) {
            return
        }

        // Unlike the edit panel, sliding in resets nothing here, so the list keeps whatever items
        // were set last.
        slideState = ViewSlideState.SLIDED_IN
        animator.setFloatValues(currentTranslation, 0f)
        animator.start()
    }

    fun slideOut(animated: Boolean = true) {
        if (slideHeight == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_OUT) {
            return
        }

        slideState = ViewSlideState.SLIDED_OUT
        // The unanimated path skips the animator: it records the fully-out offset and hides at
        // once, so a later slideIn animates up from the full height.
        if (!animated) {
            currentTranslation = slideHeight
            SlideAnimationHelper.hide(this)
            return
        }

        // Animates from the current offset, so a slide-in that is interrupted halfway travels only
        // the remaining distance back down.
        animator.setFloatValues(currentTranslation, slideHeight)
        animator.start()
    }

    fun setOutlineItems(outlineDrawDataList: List<OutlineDrawData>) {
        // The list is presized to the input count. An empty input hands the adapter an empty list.
        val items = ArrayList<OutlineItem>(outlineDrawDataList.size)

        outlineDrawDataList.mapTo(items) { outlineDrawData ->
            OutlineItem(
                outlineDrawData = outlineDrawData
            )
        }

        itemAdapter.setItems(items)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This is the only place slideHeight gets a value, so the slide methods start working
        // after the first layout pass.
        slideHeight = h.toFloat()

        // Unlike OutlineEditView, any size change hides the view and resets it to slid out, even
        // if it was slid in; slideState is reset to slid out as well.
        slideState = ViewSlideState.SLIDED_OUT
        currentTranslation = slideHeight
        SlideAnimationHelper.hide(this)
    }
}
