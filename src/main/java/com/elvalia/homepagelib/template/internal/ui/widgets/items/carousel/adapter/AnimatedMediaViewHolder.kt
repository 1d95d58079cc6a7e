/*
 * Wraps a CarouselWidgetAnimatedImageView as a RecyclerView row for animated carousel items: the
 * factory builds the view, the constructor wires up the click callback, and bind pushes item state
 * into the view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

internal class AnimatedMediaViewHolder constructor(
    private val view: CarouselWidgetAnimatedImageView,
    itemClickListener: ((item: CarouselState.CarouselItem, url: String) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    /**
     * The callback is set once per holder, not on each bind, so a recycled row keeps the same
     * callback; a null callback is passed on as is.
     */
    init {
        view.setItemClickListener(itemClickListener)
    }

    companion object AnimatedMediaViewHolderFactory {
        fun create(
            container: ViewGroup,
            itemClickListener: ((item: CarouselState.CarouselItem, url: String) -> Unit)?
        ): AnimatedMediaViewHolder {
            val view = CarouselWidgetAnimatedImageView(container.context)
            return AnimatedMediaViewHolder(view, itemClickListener)
        }
    }

    fun bind(state: CarouselState.CarouselItem.AnimatedMedia) {
        view.bindState(state)
    }
}
