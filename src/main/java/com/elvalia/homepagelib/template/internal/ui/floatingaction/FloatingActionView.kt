/*
 * Shows a floating action built from a FloatingActionState and shifts it downward by up to its own
 * height as a RecyclerView scrolls. Its height is measured once before the first draw and serves
 * as the fully hidden offset. The scroll listener moves translationY by each scroll delta and
 * snaps fully in or out when scrolling stops. bindState fills the layout and keeps the state, so
 * clicks can pass it on.
 */
package com.elvalia.homepagelib.template.internal.ui.floatingaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import app.homepage.binding.FloatingActionBinding
import common.state.TextSource

class FloatingActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: FloatingActionBinding =
        FloatingActionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Current downward shift in pixels, kept between 0 (fully shown) and maxTranslation (fully
     * hidden).
     */
    private var translationOffset: Float = 0f
    /**
     * Set from the measured height before the first draw; until then it is 0, so scrolling cannot
     * move the view.
     */
    private var maxTranslation: Int = 0
    private var floatingActionState: FloatingActionState? = null

    init {
        OneShotPreDrawListener.add(this, MeasureHeightTask(this, this))
    }

    class MeasureHeightTask(private val view: View, private val floatingActionView: FloatingActionView) : Runnable {
        override fun run() {
            floatingActionView.maxTranslation = view.measuredHeight
        }
    }

    fun attachScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops, snap to fully shown or fully hidden
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Example: with a height of 120, an offset of 50 is under 60 and snaps to
                        // 0, while 70 snaps to 120.
                        if (translationOffset < maxTranslation / 2f) {
                            animate()
                                .translationY(0f)
                                .setDuration(50)
                                .start()
                        } else {
                            animate()
                                .translationY(maxTranslation.toFloat())
                                .setDuration(50)
                                .start()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Follow the scroll distance, clamped between shown and hidden
                    translationOffset += dy
                    // Scrolling down (positive dy) pushes the button away and scrolling up brings
                    // it back. For example, offset 100 plus dy 40 is 140, which is clamped to a
                    // height of 120.
                    if (translationOffset <= 0f) {
                        translationOffset = 0f
                    } else if (translationOffset > maxTranslation) {
                        translationOffset = maxTranslation.toFloat()
                    }

                    // Zero duration moves the view at once so it tracks the scroll.
                    animate()
                        .translationY(translationOffset)
                        .setDuration(0)
                        .start()
                }
            }
        )
    }

    fun bindState(floatingActionState: FloatingActionState) {
        visibility = VISIBLE
        this.floatingActionState = floatingActionState

        binding.layout.background = ContextCompat.getDrawable(
            binding.root.context,
            floatingActionState.backgroundRes
        )

        // ResourceText is set through a string resource id, and PlainText is set directly.
        when (floatingActionState.textState) {
            is TextSource.ResourceText -> binding.textViewActionText.setText(floatingActionState.textState.textRes)
            is TextSource.PlainText -> binding.textViewActionText.text = floatingActionState.textState.text
        }

        binding.textViewActionText.setTextColor(ContextCompat.getColor(context, floatingActionState.textColor))
        binding.imageViewIcon.setImageResource(floatingActionState.icon)
    }

    /**
     * The listener goes on the inner layout, not this view, and receives the last bound state,
     * which is null before bindState.
     */
    fun setOnClickListener(clickListener: (FloatingActionState?) -> Unit) {
        binding.layout.setOnClickListener {
            clickListener(floatingActionState)
        }
    }
}
