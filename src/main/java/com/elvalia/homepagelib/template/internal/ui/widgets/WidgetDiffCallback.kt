/*
 * Tells DiffUtil how two HomeWidget lists relate. Rows are matched by widgetId, and a matched row
 * counts as unchanged only when the old and new widgets are equal.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets

import androidx.recyclerview.widget.DiffUtil

internal class WidgetDiffCallback(
    private val oldList: List<HomeWidget>,
    private val newList: List<HomeWidget>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Only the id matters here, so a widget that keeps its id while its subtype or state
        // changes is still treated as the same row.
        return oldItem.widgetId == newItem.widgetId
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compares with equals, so any field that equals covers will mark the row as changed and
        // cause it to be rebound.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
