/*
 * Wraps the animated-image view as a RecyclerView holder. create builds the view from the parent's
 * context, the holder forwards the view's card clicks to the optional callback, and bind hands the
 * item to the view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState

internal class HorizontalSquareWidgetAnimatedImageViewHolder(
    val view: HorizontalSquareWidgetAnimatedImageView,
    private var onItemClick: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        // The listener is registered once per holder, and a null onItemClick makes clicks do
        // nothing.
        view.setItemClickListener {
            onItemClick?.invoke(it)
        }
    }

    fun bind(state: HorizontalSquareState.HorizontalSquareItem.AnimatedImage) {
        view.bind(state = state)
    }

    companion object {
        /**
         * Only the container's context is used, so the view is not added to the container here.
         */
        fun create(
            container: ViewGroup,
            onItemClick: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)?
        ): HorizontalSquareWidgetAnimatedImageViewHolder {
            return HorizontalSquareWidgetAnimatedImageViewHolder(
                HorizontalSquareWidgetAnimatedImageView(
                    container.context
                ), onItemClick = onItemClick
            )
        }
    }
}
