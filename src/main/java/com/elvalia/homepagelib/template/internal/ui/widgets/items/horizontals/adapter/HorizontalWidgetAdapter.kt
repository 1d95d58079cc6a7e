/*
 * Feeds a horizontal RecyclerView with three kinds of items, each drawn by its own holder. Callers
 * set the click listener, then push whole lists through submitList, which diffs them against the
 * held copy. An item's subclass picks a view type, the view type picks a holder class, and binding
 * casts the item back to that holder's subclass, so these three mappings must stay aligned.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState

internal class HorizontalWidgetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        private const val VIEW_TYPE_STATIC_IMAGE = 1
        private const val VIEW_TYPE_ANIMATED_IMAGE = 2
        private const val VIEW_TYPE_BEFORE_AFTER_IMAGE = 3
    }

    private val items = ArrayList<HorizontalState.HorizontalItem>()
    /**
     * Passed to each holder when it is created, so holders that already exist keep the earlier
     * listener; set it before submitting items.
     */
    private var itemClickListener: ((HorizontalState.HorizontalItem) -> Unit)? = null

    fun setItemClickListener(itemClickListener: ((HorizontalState.HorizontalItem) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun submitList(itemList: List<HorizontalState.HorizontalItem>) {
        val diffResult = DiffUtil.calculateDiff(
            HorizontalWidgetDiffCallback(
                oldItemList = items,
                newItemList = itemList
            )
        )

        // Notifications go out while items still holds the old list, and the copy is swapped
        // afterwards; for example, old [A,B] and new [B,C] give one removal and one insertion.
        diffResult.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(itemList)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because these three cases cover every HorizontalItem subtype.
        return when (items[position]) {
            is HorizontalState.HorizontalItem.StaticImage -> VIEW_TYPE_STATIC_IMAGE
            is HorizontalState.HorizontalItem.AnimatedImage -> VIEW_TYPE_ANIMATED_IMAGE
            is HorizontalState.HorizontalItem.BeforeAfterImage -> VIEW_TYPE_BEFORE_AFTER_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only because onCreateViewHolder built this holder class for the matching
        // view type.
        when (holder) {
            is HorizontalWidgetStaticImageViewHolder -> {
                holder.bind(items[position] as HorizontalState.HorizontalItem.StaticImage)
            }
            is HorizontalWidgetAnimatedImageViewHolder -> {
                holder.bindState(items[position] as HorizontalState.HorizontalItem.AnimatedImage)
            }
            is HorizontalWidgetBeforeAfterImageViewHolder -> {
                holder.bindState(items[position] as HorizontalState.HorizontalItem.BeforeAfterImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            VIEW_TYPE_STATIC_IMAGE -> HorizontalWidgetStaticImageViewHolder.create(
                parent,
                itemClickListener
            )

            VIEW_TYPE_ANIMATED_IMAGE -> HorizontalWidgetAnimatedImageViewHolder.create(
                parent,
                itemClickListener
            )

            VIEW_TYPE_BEFORE_AFTER_IMAGE -> HorizontalWidgetBeforeAfterImageViewHolder.create(
                parent,
                itemClickListener
            )

            else -> throw IllegalStateException("Can not handle this view type $viewType")
        }
    }
}
