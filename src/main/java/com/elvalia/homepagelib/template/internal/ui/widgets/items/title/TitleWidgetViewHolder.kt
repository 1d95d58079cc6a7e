/*
 * RecyclerView holder that creates a TitleWidgetView for a parent's context and passes each bind
 * through to it. Its init block gives the view's lateinit listener a value that calls the optional
 * outer listener. The view's listener is thus always set, and a null outer listener makes clicks
 * do nothing.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.title

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget

internal class TitleWidgetViewHolder(
    private val titleWidgetView: TitleWidgetView,
    private val itemClickListener: ((TitleState) -> Unit)?
) : RecyclerView.ViewHolder(titleWidgetView) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ((TitleState) -> Unit)?
        ): TitleWidgetViewHolder {
            val context = parent.context
            val titleItemView = TitleWidgetView(context)
            return TitleWidgetViewHolder(titleItemView, itemClickListener)
        }
    }

    init {
        titleWidgetView.itemClickListener = { titleState ->
            itemClickListener?.invoke(titleState)
        }
    }

    fun bind(widget: HomeWidget.TitleWidget) {
        titleWidgetView.bind(
            widget = widget
        )
    }
}
