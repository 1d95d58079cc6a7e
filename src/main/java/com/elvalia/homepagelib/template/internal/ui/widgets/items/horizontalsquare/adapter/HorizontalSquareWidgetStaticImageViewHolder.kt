/*
 * Wraps a HorizontalSquareWidgetStaticImageView built in code by create and forwards the view's
 * clicks to the listener given at construction. bind passes the item on to the view's bindState.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState

internal class HorizontalSquareWidgetStaticImageViewHolder(
    view: HorizontalSquareWidgetStaticImageView,
    itemClickListener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    private val view = view
    private var itemClickListener = itemClickListener

    init {
        // The view gets a lambda that reads the holder's field, so a null listener is allowed and
        // clicks then do nothing.
        view.setItemClickListener {
            this.itemClickListener?.invoke(it)
        }
    }

    fun bind(item: HorizontalSquareState.HorizontalSquareItem.StaticImage) {
        view.bindState(item)
    }

    companion object {
        fun create(
            container: ViewGroup,
            itemClickListener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)?
        ): HorizontalSquareWidgetStaticImageViewHolder {
            // The view is created with the parent's context and is not attached here; RecyclerView
            // adds it to the parent itself.
            val view = HorizontalSquareWidgetStaticImageView(container.context)
            return HorizontalSquareWidgetStaticImageViewHolder(view, itemClickListener)
        }
    }
}
