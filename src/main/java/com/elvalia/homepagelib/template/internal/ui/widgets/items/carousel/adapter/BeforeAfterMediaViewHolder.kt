/*
 * Wraps a CarouselWidgetBeforeAfterImageView as a RecyclerView row for before/after carousel
 * items: the factory builds the view from the parent's context, the constructor assigns the click
 * callback, and bind hands each item to the view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

internal class BeforeAfterMediaViewHolder constructor(
    private val view: CarouselWidgetBeforeAfterImageView,
    itemClickListener: ((item: CarouselState.CarouselItem, url: String) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        view.itemClickListener = itemClickListener
    }

    companion object BeforeAfterMediaViewHolderFactory {
        fun create(
            container: ViewGroup,
            itemClickListener: ((item: CarouselState.CarouselItem, url: String) -> Unit)?
        ): BeforeAfterMediaViewHolder {
            val view = CarouselWidgetBeforeAfterImageView(context = container.context)
            return BeforeAfterMediaViewHolder(view, itemClickListener)
        }
    }

    /**
     * CarouselAdapter calls this each time the row is bound to a position, including after
     * recycling, and passes the item at that position.
     */
    fun bind(item: CarouselState.CarouselItem.BeforeAfterMedia) {
        view.bindState(item)
    }
}
