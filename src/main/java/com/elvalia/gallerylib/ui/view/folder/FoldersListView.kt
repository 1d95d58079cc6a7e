/*
 * Hosts a RecyclerView of folders that slides vertically between its laid-out position and a
 * position shifted up by its own height. One view state sets both the slide direction and the
 * items given to the adapter. The selection callback goes straight through to the adapter. The
 * hidden offset comes from the last size change, so calling hide() before the first layout moves
 * the list by zero.
 */
package com.elvalia.gallerylib.ui.view.folder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import folders.FolderListAdapter
import folders.FolderListItemViewState
import folders.FoldersListViewState
import galleryres.LayoutResources
import app.ui.ViewIdResources

class FoldersListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val root = LayoutInflater.from(context)
        .inflate(LayoutResources.view_gallery_lib_folders, this, true)

    private val recyclerView = root.findViewById<RecyclerView>(ViewIdResources.recyclerViewFolders)!!

    private val adapter = FolderListAdapter()

    /**
     * Height from the latest onSizeChanged. For example, 400 px makes hide() animate translationY
     * to -400.
     */
    private var listHeight: Int = 0

    init {
        recyclerView.adapter = adapter
    }

    fun hide() {
        // Animates over 300 ms to an offset that places the list one full height above its resting
        // place.
        recyclerView.animate()
            .translationY(-listHeight.toFloat())
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    fun show() {
        recyclerView.animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        listHeight = h
        // Every resize puts the list back at the hidden offset, so after a size change it stays
        // hidden until show() runs again.
        recyclerView.translationY = -h.toFloat()
    }

    fun setFolderItems(viewState: FoldersListViewState) {
        // Both the animation and the item update run on every call, even when the showing flag has
        // not changed since the last state.
        if (viewState.isShowing) {
            show()
        } else if (!viewState.isShowing) {
            hide()
        }
        adapter.setItems(viewState.items)
    }

    fun setOnItemSelectedListener(itemSelectedListener: (FolderListItemViewState) -> Unit) {
        adapter.setOnItemClickListener(itemSelectedListener)
    }
}
