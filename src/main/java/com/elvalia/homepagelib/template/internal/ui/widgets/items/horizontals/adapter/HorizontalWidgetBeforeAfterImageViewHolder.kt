/*
 * Wraps the before/after item view for a RecyclerView. create builds the view from the parent's
 * context, and the holder wires up clicks. bindState passes each item's state straight to the
 * view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState

internal class HorizontalWidgetBeforeAfterImageViewHolder(
    private val view: HorizontalWidgetBeforeAfterImageView,
    private var itemClickListener: ((HorizontalState.HorizontalItem) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        // The listener is read on every click, and a null listener makes clicks do nothing.
        view.itemClickListener = { itemClickListener?.invoke(it) }
    }

    fun bindState(state: HorizontalState.HorizontalItem.BeforeAfterImage) = view.bindState(state)

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ((HorizontalState.HorizontalItem) -> Unit)?
        ): HorizontalWidgetBeforeAfterImageViewHolder {
            // The view is not added to parent here; the RecyclerView attaches it itself.
            val view = HorizontalWidgetBeforeAfterImageView(parent.context)
            return HorizontalWidgetBeforeAfterImageViewHolder(view, itemClickListener)
        }
    }
}
