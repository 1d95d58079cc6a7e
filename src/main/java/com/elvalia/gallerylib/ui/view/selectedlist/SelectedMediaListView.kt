/*
 * Shows the chosen media in a RecyclerView, with a title built from the min, max and current
 * counts and an apply button the caller listens to. All state comes in through setMediaItems. It
 * rewrites the title, pads short selections with placeholder items, submits the result to the
 * adapter and dims the apply button until the minimum count is reached. The apply and remove
 * listeners are registered separately, either before or after state arrives.
 */
package com.elvalia.gallerylib.ui.view.selectedlist

import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import galleryres.LayoutResources
import galleryres.StringResources
import app.ui.ViewIdResources
import selection.SelectedMediaAdapter
import android.content.Context

class SelectedMediaListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val root = LayoutInflater.from(context)
        .inflate(LayoutResources.view_gallery_lib_selected_media_list, this, true)

    private val recyclerView = root.findViewById<RecyclerView>(ViewIdResources.recyclerViewSelectedMediaList)!!

    private val adapter = SelectedMediaAdapter()

    private val titleView = root.findViewById<TextView>(ViewIdResources.textViewSelectedMediaListTitle)!!

    private val applyButton = root.findViewById<ImageView>(ViewIdResources.imageViewApplyMultiSelection)!!

    /**
     * Read at click time, so a listener set after init still fires. While it is null, taps do
     * nothing.
     */
    private var applyListener: (() -> Unit)? = null

    init {
        recyclerView.adapter = adapter

        applyButton.setOnClickListener {
            applyListener?.invoke()
        }
    }

    private fun buildDisplayItems(state: SelectedMediaListViewState): List<SelectedMediaItemViewState> {
        // Pads only when fewer than six items are chosen and the count does not exceed maxCount.
        // For example, 2 items with maxCount 10 becomes 2 real items plus 4 placeholders, while 7
        // items are shown as they are.
        val displayItems = if (state.uris.size < 6 && state.uris.size <= state.maxCount) {
            // Pad the list with placeholder items up to 6 slots
            val neededEmptySlots = 6 - state.uris.size
            val items = mutableListOf<SelectedMediaItemViewState>()

            // Add actual selected items
            items.addAll(state.uris)

            // Add placeholder items for empty slots
            repeat(neededEmptySlots) {
                // Each call creates fresh placeholders with new random ids, so placeholders from
                // two calls are never equal.
                items.add(SelectedMediaItemViewState.createPlaceholder())
            }

            items
        } else {
            // Otherwise show only the selected items
            state.uris
        }
        return displayItems
    }

    private fun updateApplyAlpha(state: SelectedMediaListViewState) {
        // With minCount 3, two selected items give alpha 0.6 and three or more give full opacity.
        // Only the look changes, and the click listener stays active.
        if (state.uris.size >= state.minCount) {
            applyButton.alpha = 1f
        } else {
            applyButton.alpha = 0.6f
        }
    }

    fun setMediaItems(viewState: SelectedMediaListViewState) {
        // The string resource receives the min, max and current counts as strings, in that order.
        titleView.text = context.resources.getString(
            StringResources.gallerylib_media_selection_title,
            viewState.minCount.toString(),
            viewState.maxCount.toString(),
            viewState.uris.size.toString()
        )

        val displayItems = buildDisplayItems(viewState)

        // Submit to adapter
        adapter.submitList(displayItems)

        // Dim the apply button until enough items are selected
        updateApplyAlpha(viewState)
    }

    fun setOnApplyMultiSelectionListener(onApplyMultiSelectClickListener: () -> Unit) {
        // Replaces any earlier apply listener.
        this.applyListener = onApplyMultiSelectClickListener
    }

    fun setOnItemRemoveClicked(itemRemoveClicked: (SelectedMediaItemViewState) -> Unit) {
        adapter.setOnItemRemoveClicked(itemRemoveClicked)
    }
}
