/*
 * Wraps a RecyclerView whose adapter takes paged media items. Callers can push paging data, set
 * the bottom padding and listen for item clicks, and the click listener is handed to the adapter.
 * submitData suspends, so it has to be called from a coroutine.
 */
package com.elvalia.gallerylib.ui.view.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import galleryres.LayoutResources
import app.ui.ViewIdResources
import app.gallery.MediaListAdapter
import app.gallery.MediaListItemViewState

class MediaListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val root = LayoutInflater.from(context)
        .inflate(LayoutResources.view_gallery_lib_media_list, this, true)

    private val recyclerView = root.findViewById<RecyclerView>(ViewIdResources.recyclerViewMediaList)!!

    private val adapter = MediaListAdapter()

    init {
        // With no item animator, changes that arrive through new paging data appear without
        // animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
    }

    /**
     * Suspends while the adapter collects this PagingData, and submitting another PagingData
     * replaces the one before it.
     */
    suspend fun submitData(data: PagingData<MediaListItemViewState>) {
        adapter.submitData(data)
    }

    /**
     * Takes a dimension resource id, not pixels. The id is converted to pixels for the current
     * density, and only the bottom edge changes.
     */
    fun setBottomPaddingRes(bottomPaddingRes: Int) {
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            resources.getDimensionPixelSize(bottomPaddingRes)
        )
        // The padding becomes extra scroll space after the last item instead of a strip where
        // items are clipped.
        recyclerView.clipToPadding = false
    }

    fun setOnItemSelectedListener(itemSelectedListener: (MediaListItemViewState) -> Unit) {
        adapter.setClickListener(itemSelectedListener)
    }
}
