package com.elvalia.segmentationuilib.views.main

import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.iammert.tabscrollattacherlib.TabScrollAttacher

/**
 * The item row of the spiral and background selection panels: one row of items added to the panel's root under its
 * category tabs (a tab scrolls the row to its category's first item). toCell gives each item's cell; a click hands
 * the position and the item to itemListener.
 */
internal class SelectionItemRow<T>(
    root: RelativeLayout,
    private val categoryTabs: TabLayout,
    height: Int,
    private val toCell: (T) -> SelectionItemAdapter.Item
) {

    var itemListener: ((Int, T) -> Unit)? = null

    private var itemList: List<T> = emptyList()
    private var tabScrollAttacher: TabScrollAttacher? = null
    /**
     * A click on a position beyond the current list is ignored.
     */
    private val itemAdapter = SelectionItemAdapter { position ->
        itemList.getOrNull(position)?.let { itemListener?.invoke(position, it) }
    }
    private val recyclerView = RecyclerView(root.context).apply {
        layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = itemAdapter
    }

    init {
        root.addView(
            recyclerView,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height).apply {
                // The row sits under the tabs, and this rule needs categoryTabs to have a view id.
                addRule(RelativeLayout.BELOW, categoryTabs.id)
            }
        )
    }

    fun setItemWidth(itemWidth: Int) {
        itemAdapter.itemWidth = itemWidth
        showItems(null)
    }

    /**
     * A new list: one tab per category name, categorySizes giving each category's number of items in the row.
     */
    fun setList(itemList: List<T>, categoryNames: List<String?>, categorySizes: List<Int>) {
        this.itemList = itemList
        categoryTabs.removeAllTabs()
        // Tabs are added unselected, so building them triggers no tab selection.
        categoryNames.forEach { categoryTabs.addTab(categoryTabs.newTab().setText(it), false) }
        // Each category's first position in the row.
        val offsets = categorySizes.runningFold(0) { offset, size -> offset + size }.dropLast(1)
        // Example: sizes 3, 2 and 4 give offsets 0, 3 and 5. The old attacher is detached first,
        // so only one attacher drives the tabs and the row.
        tabScrollAttacher?.detach()
        tabScrollAttacher = TabScrollAttacher(categoryTabs, recyclerView, offsets).apply { attach() }
        showItems(null)
    }

    /**
     * changedIndex -1 draws every item again.
     */
    fun setChanged(itemList: List<T>, changedIndex: Int) {
        this.itemList = itemList
        // -1 becomes null, which redraws every cell.
        showItems(if (changedIndex == -1) null else listOf(changedIndex))
    }

    fun setSelected(itemList: List<T>, previousSelectedIndex: Int, selectedIndex: Int) {
        this.itemList = itemList
        // Both cells are redrawn; the adapter drops a -1 index.
        showItems(listOf(previousSelectedIndex, selectedIndex))
        // No scrolling when nothing is selected.
        if (selectedIndex != -1) recyclerView.scrollToPosition(selectedIndex)
    }

    private fun showItems(changedIndexes: List<Int>?) {
        // Every item is mapped again; changedIndexes only limits which cells redraw.
        itemAdapter.setItems(itemList.map(toCell), changedIndexes)
    }
}
