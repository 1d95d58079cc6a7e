/*
 * Wraps a horizontal RecyclerView and passes list updates to an FxListAdapter that exists only
 * after setItemViewConfiguration; before that, setViewState, setSelectedItemState and refresh do
 * nothing. A full ImageFxViewState replaces all items along with the selected index. An
 * FxSelectedItemState passes the new and old indices so that only the change is applied, and then
 * the list scrolls to the new item.
 */
package com.elvalia.imagefxlib.selection

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagefxlib.ImageFxViewState
import fxlist.FxItemViewState
import fxlist.FxListAdapter
import fxstate.FxSelectedItemState

/**
 * The FX list of the light FX editor: one row of items ("none" first); a tap hands the item and
 * its position to the listener.
 */
class ImageFXSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, selection changes redraw at once, without the default change
        // animation.
        itemAnimator = null
    }

    private var fxListAdapter: FxListAdapter? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setItemViewConfiguration(
        fxItemViewConfiguration: FxItemViewConfiguration,
        onItemClicked: (Int, FxItemViewState) -> Unit
    ) {
        // Each call builds a new adapter and its listener, so items shown before stay off screen
        // until the next setViewState.
        fxListAdapter = FxListAdapter(fxItemViewConfiguration).apply {
            setItemClickedListener(onItemClicked)
            recyclerView.adapter = this
        }
    }

    fun setViewState(viewState: ImageFxViewState) {
        fxListAdapter?.replaceItems(viewState.items, viewState.selectedIndex)
    }

    fun setSelectedItemState(selectedItemState: FxSelectedItemState) {
        fxListAdapter?.updateItemsWithChanges(
            selectedItemState.imageFxViewState.items,
            selectedItemState.newIndex,
            selectedItemState.oldIndex
        )
        // The list scrolls only for an index of 0 or more, so a negative newIndex leaves the
        // scroll position as it is.
        if (selectedItemState.newIndex >= 0) recyclerView.scrollToPosition(selectedItemState.newIndex)
    }

    /** Redraws every item, e.g. after a reward unlocked the PRO items. */
    fun refresh() {
        fxListAdapter?.notifyDataSetChanged()
    }
}
