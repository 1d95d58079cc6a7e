/*
 * RecyclerView holder for the single card view. create builds the view from the parent's context,
 * init connects the view's click callback to the optional listener once for the holder's lifetime,
 * and bind only hands each new widget to the view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget

internal class SingleCardWithTransitiveImagesWidgetViewHolder(
    private val singleCardWithTransitiveImagesWidgetView: SingleCardWithTransitiveImagesWidgetView,
    private val itemClickListener: ((SingleCardWithTransitiveImagesState) -> Unit)?
) : RecyclerView.ViewHolder(singleCardWithTransitiveImagesWidgetView) {

    init {
        singleCardWithTransitiveImagesWidgetView.setItemClickListener {
            // The callback is set even when the listener is null, and in that case clicks do
            // nothing.
            itemClickListener?.invoke(it)
        }
    }

    fun bind(widget: HomeWidget.SingleCardWithTransitiveImagesWidget) {
        singleCardWithTransitiveImagesWidgetView.bindWidget(widget)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ((SingleCardWithTransitiveImagesState) -> Unit)?
        ): SingleCardWithTransitiveImagesWidgetViewHolder {
            // The view is not added to parent here; RecyclerView attaches the holder's view
            // itself.
            return SingleCardWithTransitiveImagesWidgetViewHolder(
                singleCardWithTransitiveImagesWidgetView = SingleCardWithTransitiveImagesWidgetView(context = parent.context),
                itemClickListener = itemClickListener
            )
        }
    }
}
