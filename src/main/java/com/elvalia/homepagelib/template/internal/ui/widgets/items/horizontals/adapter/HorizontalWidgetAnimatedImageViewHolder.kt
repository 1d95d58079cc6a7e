/*
 * Row holder for an animated-image item. It keeps its own copy of the bound state and passes that
 * copy to the listener given at creation when the card is clicked.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem.AnimatedImage

class HorizontalWidgetAnimatedImageViewHolder(
    private val view: HorizontalWidgetAnimatedImageView,
    private var itemClickListener: ((state: HorizontalItem) -> Unit)?,
) : RecyclerView.ViewHolder(view) {

    private var state: AnimatedImage? = null

    init {
        view.setItemClickListener {
            // The holder's stored state is reported instead of the view's argument. bindState sets
            // both, so they match, and a click before any bind is dropped.
            state?.let {
                itemClickListener?.invoke(it)
            }
        }
    }

    fun bindState(state: AnimatedImage) {
        // The state is stored before the view is bound, so every click after this call reports the
        // new item.
        this.state = state
        view.bindState(state)
    }

    companion object {
        /**
         * Builds the view with the container's context; the view is not added to the container
         * here.
         */
        fun create(
            container: ViewGroup,
            listener: ((state: HorizontalItem) -> Unit)?,
        ): HorizontalWidgetAnimatedImageViewHolder {
            return HorizontalWidgetAnimatedImageViewHolder(
                view = HorizontalWidgetAnimatedImageView(container.context),
                itemClickListener = listener,
            )
        }
    }
}
