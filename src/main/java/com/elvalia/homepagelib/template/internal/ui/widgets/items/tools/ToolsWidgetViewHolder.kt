/*
 * Wraps a ToolsWidgetView in a RecyclerView view holder, passing the view's item clicks on to an
 * optional callback and handing each HomeWidget.ToolsWidget to the view to bind.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget

internal class ToolsWidgetViewHolder(
    private val widgetView: ToolsWidgetView,
    itemClickCallback: ((ToolsState.ToolItem) -> Unit)?
) : RecyclerView.ViewHolder(widgetView) {
    init {
        // The listener is set once, when the holder is built, so a null callback makes clicks do
        // nothing rather than fail.
        widgetView.setItemClickListener {
            itemClickCallback?.invoke(it)
        }
    }

    fun bind(widget: HomeWidget.ToolsWidget) {
        widgetView.bind(widget)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickCallback: ((ToolsState.ToolItem) -> Unit)?
        ): ToolsWidgetViewHolder {
            return ToolsWidgetViewHolder(
                ToolsWidgetView(parent.context),
                itemClickCallback
            )
        }
    }
}
