package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

/**
 * ViewHolder for CrossPromo carousel items.
 * Handles binding of [CarouselState.CarouselItem.CrossPromo] data to the UI.
 */
internal class CarouselWidgetCrossPromoViewHolder(
    val view: CarouselWidgetCrossPromoView,
    private val clickListener: ((CarouselState.CarouselItem, source: String) -> Unit)?
) : RecyclerView.ViewHolder(view) {
    /**
     * A null clickListener turns taps into no-ops. The view itself always has a non-null lambda.
     */
    init {
        // Set click listener
        view.itemClickListener = { item, source ->
            clickListener?.invoke(item, source)
        }
    }

    /**
     * Binds the given [CarouselState.CarouselItem.CrossPromo] to the UI.
     * @param item The carousel item to bind
     */
    fun bind(item: CarouselState.CarouselItem.CrossPromo) {
        // Every bind restarts image loading in the view, cancelling any earlier load.
        view.bindState(item)
    }

    companion object {
        /**
         * Creates a new [CarouselWidgetCrossPromoViewHolder] instance.
         * @param parent The parent view group
         * @param clickListener The click listener to invoke when the item is clicked
         */
        fun create(
            parent: ViewGroup,
            clickListener: ((CarouselState.CarouselItem, source: String) -> Unit)?
        ): CarouselWidgetCrossPromoViewHolder {
            // The view is built in code with the parent's context and not added to the parent.
            // RecyclerView attaches it later.
            return CarouselWidgetCrossPromoViewHolder(
                CarouselWidgetCrossPromoView(parent.context),
                clickListener = clickListener
            )
        }
    }
}
