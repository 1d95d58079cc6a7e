/*
 * Turns a chosen folder into a stream of paged media by building a new Pager and forwarding all of
 * its PagingData to the collector. The page size comes from the view model's column count.
 */
package com.elvalia.gallerylib.ui

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import folders.FolderListItemViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import gallery.media.GalleryMediaItemData

internal class GalleryFragmentViewModelSpecialInlinedFlatMapLatestClosure(
    private val viewModel: GalleryFragmentViewModel
) : suspend (FlowCollector<PagingData<GalleryMediaItemData>>, FolderListItemViewState) -> Unit {

    // Switches to a new pager for the selected folder
    override suspend fun invoke(
        collector: FlowCollector<PagingData<GalleryMediaItemData>>,
        folder: FolderListItemViewState
    ) {
        val pagingDataFlow = Pager(
            PagingConfig(viewModel.columnCount)
        ) {
            // Paging calls this factory whenever it needs a new source, for example after
            // invalidation, so each load gets a fresh GalleryPagingSource for the same folder.
            MediaPagingSourceFactory(viewModel, folder).invoke()
        }.flow

        // emitAll suspends while the pager flow runs, so this call returns only when that flow
        // completes or the collecting coroutine is cancelled.
        collector.emitAll(pagingDataFlow)
    }
}
