/*
 * Provides a bottom panel that slides up into view and down out of it, with a tab strip for
 * picking an outline draw type. Each tab carries an OutlineDrawType in its tag, and selecting a
 * tab asks the embedded draw controller view to show the matching panel. A single ValueAnimator
 * moves translationY from the current offset toward 0 or the view's height. slideState is set
 * before each animation starts, so its start and end listeners can tell which way it runs. Nothing
 * slides until onSizeChanged has supplied a non-zero height.
 */
package com.elvalia.segmentationuilib.views.outline.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.elvalia.segmentationuilib.ViewSlideState
import com.elvalia.segmentationuilib.views.outline.data.OutlineDrawType
import app.tabs.listener.TabSelectedListener
import app.segmentation.ui.R
import app.segmentation.ui.util.SlideAnimationHelper
import app.segmentation.ui.feature.outline.model.OutlineTabs
import app.segmentation.ui.databinding.OutlineEditBinding

class OutlineEditView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: OutlineEditBinding

    /**
     * Target state of the latest slide request, written before the animation starts; the view
     * begins slid out.
     */
    private var slideState: ViewSlideState

    private val animator: ValueAnimator

    private val tabSelectedListener: TabSelectedListener

    /**
     * Full travel distance, taken from the view's height in onSizeChanged; while it is 0, both
     * slide methods return without doing anything.
     */
    private var slideHeight = 0f

    /**
     * Last translationY written by the animator: 0 when fully in, slideHeight when fully out. New
     * animations start from it, so reversing direction mid-slide continues from where the view is.
     */
    private var currentTranslation = 0f

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_outline_edit,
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
                // Only a slide-in calls SlideAnimationHelper.show, and it does so as the movement
                // begins rather than after it.
                if (slideState == ViewSlideState.SLIDED_IN) {
                    SlideAnimationHelper.show(this@OutlineEditView)
                }
            }
        })

        // Fades the view out as it slides down by its own height.
        animator.addUpdateListener { value ->
            val animatedValue = value.animatedValue as Float
            currentTranslation = animatedValue

            translationY = currentTranslation
            // Example: with slideHeight 600, a translation of 150 gives alpha 1 - 150/600 = 0.75,
            // and 600 gives 0.
            alpha = 1.0f - currentTranslation / slideHeight
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // slideState is checked when the animation ends, so hide is called only if the
                // view is still meant to be out at that point.
                if (slideState == ViewSlideState.SLIDED_OUT) {
                    SlideAnimationHelper.hide(this@OutlineEditView)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        tabSelectedListener = object : TabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Null tabs and tabs whose tag is not an OutlineDrawType are ignored.
                if (tab?.tag is OutlineDrawType) {
                    binding.outlineDrawControllerView.showPanelFor(tab.tag as OutlineDrawType)
                }
            }
        }
        // Tabs are built before the listener is attached, so adding them never calls showPanelFor.
        setupTabs()
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun setupTabs() {
        val tabLayout = binding.tabLayout

        // Clearing first means a repeated call rebuilds the strip instead of appending duplicate
        // tabs.
        tabLayout.removeAllTabs()
        OutlineTabs.tabs().forEach { drawType ->
            val newTab = tabLayout.newTab()
            newTab.text = drawType.title
            // The tag holds the draw type that onTabSelected later passes to the draw controller
            // view.
            newTab.tag = drawType.drawType
            tabLayout.addTab(newTab)
        }
    }

    fun isSlidedIn() = slideState == ViewSlideState.SLIDED_IN

    fun getUniqueId() = findViewById<OutlineDrawControllerView>(R.id.outlineDrawControllerView).getUniqueId()

    private fun resetTabSelection() {
        // The listener is detached while the first tab is selected, so resetting the selection
        // does not call showPanelFor.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        binding.tabLayout.getTabAt(0)?.select()
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    fun slideIn() {

        if (slideHeight == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_IN) {
            return
        }

        // Each real slide-in starts from a reset controller and the first tab. A slideIn call
        // while already in returns above, so the current state is kept.
        binding.outlineDrawControllerView.resetViews()
        resetTabSelection()

        slideState = ViewSlideState.SLIDED_IN

        animator.setFloatValues(currentTranslation, 0f)
        animator.start()
    }

    fun slideOut() {

        if (slideHeight == 0f) {
            return
        }

        if (slideState == ViewSlideState.SLIDED_OUT) {
            return
        }

        slideState = ViewSlideState.SLIDED_OUT

        animator.setFloatValues(currentTranslation, slideHeight)
        animator.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        slideHeight = h.toFloat()

        // Only a slid-out view is moved to the new height; a slid-in view keeps its current
        // offset.
        if (slideState == ViewSlideState.SLIDED_OUT) {
            currentTranslation = slideHeight
            SlideAnimationHelper.hide(this)
        }
    }
}
