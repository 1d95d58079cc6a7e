/*
 * Feeds a RecyclerView with carousel items of four subtypes, each shown by its own view holder.
 * submitItems diffs the held list against a new one, tells the RecyclerView what changed, and then
 * stores the new list. getItemViewType maps each item's subtype to an integer, and
 * onCreateViewHolder maps that integer back to a holder factory. onBindViewHolder then casts the
 * item at the position to the type that holder expects. Each holder reads the click listener when
 * it is created, so holders created before a new listener is assigned keep the old value.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState

internal class CarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<CarouselState.CarouselItem>()
    /**
     * Each holder captures this when it is created; reassigning it reaches only holders created
     * afterwards.
     */
    var itemClickListener: ((item: CarouselState.CarouselItem, url: String) -> Unit)? = null

    fun submitItems(itemList: List<CarouselState.CarouselItem>) {
        // The diff is computed synchronously against the current items before they are replaced.
        // For example, going from ids [a, b] to [b, c] dispatches a removal of a and an insertion
        // of c, and a change for b only if its contents differ.
        val calculateDiff = DiffUtil.calculateDiff(DiffCallback(items, itemList))
        calculateDiff.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(itemList)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CarouselState.CarouselItem.StaticMedia -> VIEW_TYPE_STATIC_MEDIA
            is CarouselState.CarouselItem.AnimatedMedia -> VIEW_TYPE_ANIMATED_MEDIA
            is CarouselState.CarouselItem.BeforeAfterMedia -> VIEW_TYPE_BEFORE_AFTER_MEDIA
            is CarouselState.CarouselItem.CrossPromo -> VIEW_TYPE_CROSS_PROMO_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StaticMediaViewHolder -> holder.bind(items[position] as CarouselState.CarouselItem.StaticMedia)
            is AnimatedMediaViewHolder -> holder.bind(items[position] as CarouselState.CarouselItem.AnimatedMedia)
            is BeforeAfterMediaViewHolder -> holder.bind(items[position] as CarouselState.CarouselItem.BeforeAfterMedia)
            is CarouselWidgetCrossPromoViewHolder -> holder.bind(items[position] as CarouselState.CarouselItem.CrossPromo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STATIC_MEDIA -> StaticMediaViewHolder.create(parent, itemClickListener)
            VIEW_TYPE_ANIMATED_MEDIA -> AnimatedMediaViewHolder.create(parent, itemClickListener)
            VIEW_TYPE_BEFORE_AFTER_MEDIA -> BeforeAfterMediaViewHolder.create(parent, itemClickListener)
            VIEW_TYPE_CROSS_PROMO_ITEM -> CarouselWidgetCrossPromoViewHolder.create(parent, itemClickListener)
            else -> throw IllegalStateException("Can not handle this view type $viewType")
        }
    }

    companion object {
        private const val VIEW_TYPE_STATIC_MEDIA = 1
        private const val VIEW_TYPE_ANIMATED_MEDIA = 2
        private const val VIEW_TYPE_BEFORE_AFTER_MEDIA = 4
        private const val VIEW_TYPE_CROSS_PROMO_ITEM = 5
    }
}
