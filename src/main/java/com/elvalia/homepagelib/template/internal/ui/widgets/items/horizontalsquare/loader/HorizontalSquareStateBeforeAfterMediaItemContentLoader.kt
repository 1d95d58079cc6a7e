/*
 * Streams a before/after image item with the download progress of its two images merged in. The
 * item is emitted unchanged first. When both sides are file sources, their FileDownloader flows
 * are combined, and each pair of states is written into a new copy of the original item.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem.BeforeAfterImage
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class HorizontalSquareStateBeforeAfterMediaItemContentLoader(
    private val fileDownloader: FileDownloader
) {
    suspend fun loadItem(item: BeforeAfterImage): Flow<BeforeAfterImage> = flow {

        emit(item)

        // Downloads start only when both sides are file sources; if either is not, the flow ends
        // after the first emission. combine waits for a state from each download, then emits on
        // every change.
        if (item.mediaStateBefore is ImageSource.FileSource &&
            item.mediaStateAfter is ImageSource.FileSource
        ) {
            emitAll(
                combine(
                    fileDownloader.downloadFile(item.mediaStateBefore.mediaUri),
                    fileDownloader.downloadFile(item.mediaStateAfter.mediaUri)
                ) { downloadState, afterDownloadState ->
                    item.copy(
                        mediaStateBefore = item.mediaStateBefore.copy(
                            fileDownloadState = downloadState
                        ),
                        mediaStateAfter = item.mediaStateAfter.copy(
                            fileDownloadState = afterDownloadState
                        )
                    )
                })
        }
    }
}
