/*
 * Flow that passes every PagingData emitted upstream through the view model's face-detection
 * filter before emitting it again, keeping the order and doing work only while collected.
 */
package com.elvalia.gallerylib.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import gallery.media.GalleryMediaItemData

internal class GalleryFragmentViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<PagingData<GalleryMediaItemData>>,
    private val viewModel: GalleryFragmentViewModel,
) : Flow<PagingData<GalleryMediaItemData>> {

    override suspend fun collect(collector: FlowCollector<PagingData<GalleryMediaItemData>>) {
        upstream.collect { pagingData ->
            collector.emit(viewModel.filterFaceDetection(pagingData))
        }
    }
}
