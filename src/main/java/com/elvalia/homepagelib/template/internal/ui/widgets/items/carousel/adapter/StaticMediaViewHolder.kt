/*
 * Wraps a CarouselWidgetStaticImageView as a RecyclerView row for static carousel items: the
 * factory creates the view in the parent's context, the constructor assigns the click callback,
 * and bind forwards each item to the view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

internal class StaticMediaViewHolder constructor(
    private val view: CarouselWidgetStaticImageView,
    itemClickListener: ((item: CarouselState.CarouselItem, url: String) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        view.itemClickListener = itemClickListener
    }

    /**
     * The companion is named, and callers reach it as StaticMediaViewHolder.create, as
     * CarouselAdapter does; the view is not attached to the container here, because RecyclerView
     * adds it itself.
     */
    companion object StaticMediaViewHolderFactory {
        fun create(
            container: ViewGroup,
            itemClickListener: ((item: CarouselState.CarouselItem, url: String) -> Unit)?
        ): StaticMediaViewHolder {
            val view = CarouselWidgetStaticImageView(container.context)
            return StaticMediaViewHolder(view, itemClickListener)
        }
    }

    fun bind(state: CarouselState.CarouselItem.StaticMedia) {
        view.bindState(state)
    }
}
