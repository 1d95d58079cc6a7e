/*
 * Feeds tool items to a RecyclerView: submitList diffs the new list against the held copy, sends
 * the changes to the view and then replaces the copy. Every item is an Icon and gets a
 * ToolsWidgetIconViewHolder built with the mode current at creation.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState

class ToolsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = arrayListOf<ToolsState.ToolItem>()
    private var toolsAdapterMode: ToolsAdapterMode = ToolsAdapterMode.ListMode()
    var itemClickCallback: ((ToolsState.ToolItem) -> Unit)? = null

    fun submitList(itemList: List<ToolsState.ToolItem>, toolsAdapterMode: ToolsAdapterMode) {
        // The mode is stored before the diff so holders created for inserted items use it. Holders
        // that already exist keep the mode they were built with.
        this.toolsAdapterMode = toolsAdapterMode

        val calculatedDiffResult = DiffUtil.calculateDiff(ToolsDiffCallback(items, itemList))
        calculatedDiffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(itemList)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when covers every ToolItem subtype with Icon as its only branch, so every item maps
        // to view type 1. onCreateViewHolder handles type 1 and throws for any other type.
        return when (items[position]) {
            is ToolsState.ToolItem.Icon -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ToolsWidgetIconViewHolder.create(
                parent, itemClickCallback,toolsAdapterMode
            )
            else -> throw IllegalStateException("Can not handle this view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ToolsWidgetIconViewHolder -> {
                holder.bind(items[position] as ToolsState.ToolItem.Icon)
            }
        }
    }
}
