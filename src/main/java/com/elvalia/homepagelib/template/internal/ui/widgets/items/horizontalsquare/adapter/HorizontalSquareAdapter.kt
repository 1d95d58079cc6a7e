/*
 * Shows horizontal square items in a RecyclerView, choosing one of three holder kinds from each
 * item's subtype. submitList diffs the current items against the new list with
 * HorizontalSquareDiffCallback, sends the resulting change notifications, then replaces its own
 * copy. getItemViewType and onCreateViewHolder must map the same subtype to the same type code,
 * because onBindViewHolder casts the item by the holder's class. Holders receive itemClickListener
 * when they are created, so setting it later reaches only holders created afterwards.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState

internal class HorizontalSquareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter's own list; submitList copies entries into it, so later changes to the caller's list
     * do not affect it.
     */
    private val items = mutableListOf<HorizontalSquareState.HorizontalSquareItem>()

    var itemClickListener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)? = null

    fun submitList(itemList: List<HorizontalSquareState.HorizontalSquareItem>) {
        // The callback reads items before they are cleared below, and calculateDiff finishes
        // before the clear, so this order must stay.
        val diffCallback = HorizontalSquareDiffCallback(items, itemList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(itemList)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A when expression without else must be exhaustive, so these three cases cover every item
        // subtype; a new subtype needs a branch here, a new constant and a holder.
        return when (items[position]) {
            is HorizontalSquareState.HorizontalSquareItem.StaticImage -> ITEM_VIEW_TYPE_STATIC_IMAGE
            is HorizontalSquareState.HorizontalSquareItem.AnimatedImage -> ITEM_VIEW_TYPE_ANIMATED_IMAGE
            is HorizontalSquareState.HorizontalSquareItem.BeforeAfterImage -> ITEM_VIEW_TYPE_BEFORE_AFTER_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on the holder having been created for this position's type code, so a
        // wrong mapping would throw ClassCastException.
        when (holder) {
            is HorizontalSquareWidgetStaticImageViewHolder -> {
                val item = items[position] as HorizontalSquareState.HorizontalSquareItem.StaticImage
                holder.bind(item)
            }

            is HorizontalSquareWidgetAnimatedImageViewHolder -> {
                val item = items[position] as HorizontalSquareState.HorizontalSquareItem.AnimatedImage
                holder.bind(item)
            }

            is HorizontalSquareWidgetBeforeAfterImageViewHolder -> {
                val item = items[position] as HorizontalSquareState.HorizontalSquareItem.BeforeAfterImage
                // This holder uses bindState, while the other two use bind.
                holder.bindState(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the three constants come from getItemViewType, so any other code throws
        // IllegalStateException.
        return when (viewType) {
            ITEM_VIEW_TYPE_STATIC_IMAGE -> {
                HorizontalSquareWidgetStaticImageViewHolder.create(
                    parent,
                    itemClickListener
                )
            }

            ITEM_VIEW_TYPE_ANIMATED_IMAGE -> {
                HorizontalSquareWidgetAnimatedImageViewHolder.create(
                    parent,
                    itemClickListener
                )
            }

            ITEM_VIEW_TYPE_BEFORE_AFTER_IMAGE -> {
                HorizontalSquareWidgetBeforeAfterImageViewHolder.create(
                    parent,
                    itemClickListener
                )
            }

            else -> throw IllegalStateException("Can not handle this view type $viewType")
        }
    }

    companion object {
        /**
         * The values only need to be distinct, since they serve solely as keys between
         * getItemViewType and onCreateViewHolder.
         */
        private const val ITEM_VIEW_TYPE_STATIC_IMAGE = 1
        private const val ITEM_VIEW_TYPE_ANIMATED_IMAGE = 2
        private const val ITEM_VIEW_TYPE_BEFORE_AFTER_IMAGE = 3
    }
}
