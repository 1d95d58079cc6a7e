/*
 * Streams a before/after image item with the download state of both pictures attached. The
 * unchanged item comes first. When both sides are file sources, their download flows are combined
 * into updated copies of the item.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class HorizontalStateBeforeAfterMediaItemContentLoader(
    private val fileDownloader: FileDownloader
) {

    /**
     * Each collection of the returned flow calls downloadFile again for both URIs.
     */
    suspend fun loadItem(
        item: HorizontalState.HorizontalItem.BeforeAfterImage
    ): Flow<HorizontalState.HorizontalItem.BeforeAfterImage> {
        return flow {

            //first emit item as is
            emit(item)

            //download content items
            if ((item.mediaStateBefore is ImageSource.FileSource &&
                        item.mediaStateAfter is ImageSource.FileSource)
            ) {
                // The lambda's first argument is the before picture's state and its second is the
                // after picture's. A copy appears only after both flows have emitted at least
                // once.
                val initialContentCombinedLoadingFlow = fileDownloader
                    .downloadFile(item.mediaStateBefore.mediaUri)
                    .combine(
                        fileDownloader
                            .downloadFile(item.mediaStateAfter.mediaUri)
                    ) { contentLoadingState, previewLoadingState ->

                        item.copy(
                            mediaStateBefore = item.mediaStateBefore.copy(
                                fileDownloadState = contentLoadingState
                            ),
                            mediaStateAfter = item.mediaStateAfter.copy(
                                fileDownloadState = previewLoadingState
                            )
                        )
                    }

                // If either side is not a file source, nothing is downloaded and the flow ends
                // after the initial item.
                emitAll(initialContentCombinedLoadingFlow)
            }
        }
    }
}
