/*
 * Wraps a CarouselWidgetView in a RecyclerView view holder, where create builds a fresh view from
 * the parent's context and bind hands each widget to that view. Item clicks, with the area name
 * the view reports, are passed on to the optional callback.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget

internal class CarouselWidgetViewHolder(
    private val carouselWidgetView: CarouselWidgetView,
    private val clickListener: ((CarouselState.CarouselItem, String) -> Unit)?
) : RecyclerView.ViewHolder(carouselWidgetView) {

    init {
        // The callback is attached once, when the holder is built, so rebinding never adds another
        // one; a null clickListener makes clicks do nothing.
        carouselWidgetView.setItemClickListener { item, area ->
            clickListener?.invoke(item, area)
        }
    }

    fun bind(widget: HomeWidget.CarouselWidget) {
        carouselWidgetView.bind(widget)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: ((CarouselState.CarouselItem, String) -> Unit)?
        ): CarouselWidgetViewHolder {
            val context = parent.context
            val carouselWidgetView = CarouselWidgetView(context)
            return CarouselWidgetViewHolder(carouselWidgetView, clickListener)
        }
    }
}
