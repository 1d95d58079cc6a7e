/*
 * Shows a carousel widget as a horizontal list that snaps to one item at a time, with a page
 * indicator. The init block sets up the layout manager, adapter and snap helper once. It also
 * forwards adapter clicks to itemClickListener, which is read at click time, so that listener can
 * be set or replaced whenever needed. bind applies the optional height, submits the items and
 * attaches the indicator.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.homepage.binding.CarouselBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter.CarouselAdapter

/**
 * CarouselWidgetView presents the carousel layout
 */
@SuppressLint("ClickableViewAccessibility")
internal class CarouselWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Can be null, in which case item taps are dropped.
     */
    internal var itemClickListener: ((CarouselState.CarouselItem, String) -> Unit)? = null

    private val binding: CarouselBinding = CarouselBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter: CarouselAdapter = CarouselAdapter()

    init {
        // Overrides programmatic smooth scrolling only; finger flings are still handled by the
        // snap helper.
        binding.recyclerViewCarousel.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {

                    override fun calculateTimeForDeceleration(dx: Int): Int {
                        // LinearSmoothScroller treats this as a deceleration time in milliseconds,
                        // so every deceleration lasts the same time whatever the distance dx.
                        return 250
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        binding.recyclerViewCarousel.adapter = adapter
        // With no item animator, newly submitted items appear without change animations.
        binding.recyclerViewCarousel.itemAnimator = null
        adapter.itemClickListener = { carouselItem, viewKey ->
            itemClickListener?.invoke(carouselItem, viewKey)
        }
        // Makes each fling or drag settle on a single item, giving the list a page-by-page feel.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerViewCarousel)
    }

    private fun setListHeight(style: CarouselState.Style?) {
        // A null style leaves the list at the height it already has.
        style?.let {
            binding.recyclerViewCarousel.layoutParams.height = it.heightInPixel
        }
    }

    fun bind(widget: HomeWidget.CarouselWidget) {
        setListHeight(widget.state.style)
        adapter.submitItems(widget.state.items)
        // The indicator is attached on every bind, after the new items have been submitted to the
        // adapter.
        binding.indicator.attachToRecyclerView(binding.recyclerViewCarousel)
    }

    /**
     * Same effect as assigning itemClickListener directly, but this version takes a non-null
     * function.
     */
    fun setItemClickListener(itemClickListener: (CarouselState.CarouselItem, String) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
