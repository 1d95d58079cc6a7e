/*
 * Wraps a code-built static image view for the adapter and routes its card clicks to the listener
 * passed at creation; binding simply forwards the item to the view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState

class HorizontalWidgetStaticImageViewHolder(
    private val view: HorizontalWidgetStaticImageView,
    private var clickListener: ((HorizontalState.HorizontalItem) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    init {
        // The lambda reads clickListener only when a click happens, so a null listener makes
        // clicks do nothing.
        view.setItemClickListener { itemClicked ->
            clickListener?.invoke(itemClicked)
        }
    }

    fun bind(state: HorizontalState.HorizontalItem.StaticImage) {
        view.bind(state)
    }

    companion object {
        fun create(
            container: ViewGroup,
            clickListener: ((HorizontalState.HorizontalItem) -> Unit)?
        ): HorizontalWidgetStaticImageViewHolder {
            // The view is constructed in code with the parent's context rather than inflated from
            // a layout.
            return HorizontalWidgetStaticImageViewHolder(
                HorizontalWidgetStaticImageView(
                    container.context,
                ),
                clickListener
            )
        }
    }
}
