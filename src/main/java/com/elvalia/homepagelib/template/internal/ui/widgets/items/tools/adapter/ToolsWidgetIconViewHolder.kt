/*
 * Holds one ToolsWidgetIconView for ToolsAdapter. The click callback and the adapter mode are
 * fixed when the holder is created, and bind passes each item to the view together with that mode.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState

class ToolsWidgetIconViewHolder(
    private val iconView: ToolsWidgetIconView,
    itemClickCallback: ((ToolsState.ToolItem) -> Unit)?,
    private val toolsAdapterMode: ToolsAdapterMode
) : RecyclerView.ViewHolder(iconView) {

    init {
        // The listener is set once in init. A null callback makes clicks do nothing.
        iconView.itemClickListener = {
            itemClickCallback?.invoke(it)
        }
    }

    fun bind(item: ToolsState.ToolItem.Icon) {
        iconView.bind(item, toolsAdapterMode)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickCallback: ((ToolsState.ToolItem) -> Unit)?,
            toolsAdapterMode: ToolsAdapterMode
        ): ToolsWidgetIconViewHolder {
            return ToolsWidgetIconViewHolder(
                ToolsWidgetIconView(parent.context),
                itemClickCallback,
                toolsAdapterMode
            )
        }
    }
}
