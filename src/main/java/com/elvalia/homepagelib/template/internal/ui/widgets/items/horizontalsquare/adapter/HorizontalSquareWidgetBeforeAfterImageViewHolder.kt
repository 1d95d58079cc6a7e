/*
 * A RecyclerView holder for the before/after item view. create builds the view from the parent's
 * context, and the holder sends that view's clicks to the given listener; bindState hands the item
 * to the view, which restarts its image loading.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState

class HorizontalSquareWidgetBeforeAfterImageViewHolder(
    private val view: HorizontalSquareWidgetBeforeAfterImageView,
    private var itemClickListener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        // The lambda reads the holder's listener at click time; when it is null, the click is
        // dropped.
        view.setItemClickListener { itemState ->
            itemClickListener?.invoke(itemState)
        }
    }

    fun bindState(itemState: HorizontalSquareState.HorizontalSquareItem.BeforeAfterImage) {
        view.bindState(itemState)
    }

    companion object {
        fun create(
            container: ViewGroup,
            itemClickListener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)?
        ): HorizontalSquareWidgetBeforeAfterImageViewHolder {
            val horizontalSquareWidgetBeforeAfterImageView =
                HorizontalSquareWidgetBeforeAfterImageView(container.context)
            return HorizontalSquareWidgetBeforeAfterImageViewHolder(
                view = horizontalSquareWidgetBeforeAfterImageView,
                itemClickListener = itemClickListener
            )
        }
    }
}
