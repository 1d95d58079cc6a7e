/*
 * Turns an animated image item into a stream of copies that carry the download progress of its
 * media files. The original item is emitted first. The FileDownloader's state flows are then
 * folded into copies of that same item, and the item's source types decide which files are
 * fetched.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class HorizontalStateAnimatedMediaItemContentLoader(
    private val fileDownloader: FileDownloader
) {

    /**
     * Nothing runs until the returned flow is collected, and each collection calls downloadFile
     * again.
     */
    suspend fun loadItem(
        item: HorizontalState.HorizontalItem.AnimatedImage
    ): Flow<HorizontalState.HorizontalItem.AnimatedImage> {
        return flow {

            //first emit item as is
            emit(item)

            //download content items
            if ((item.mediaState is ImageSource.FileSource && item.placeholderMediaState is ImageSource.FileSource)) {
                // Both files are fetched only when the media and the placeholder are both file
                // sources. The combined flow emits nothing until each download flow has produced a
                // state, then emits a fresh copy whenever either one changes.
                val initialContentCombinedLoadingFlow = fileDownloader
                    .downloadFile(item.mediaState.mediaUri)
                    .combine(
                        fileDownloader
                            .downloadFile(item.placeholderMediaState.mediaUri)
                    ) { contentLoadingState, previewLoadingState ->

                        item.copy(
                            mediaState = item.mediaState.copy(
                                fileDownloadState = contentLoadingState
                            ),
                            placeholderMediaState = item.placeholderMediaState.copy(
                                fileDownloadState = previewLoadingState
                            )
                        )
                    }

                emitAll(initialContentCombinedLoadingFlow)
            } else if (item.mediaState is ImageSource.FileSource) {
                // When only the media is a file source, the placeholder keeps its state. A file
                // placeholder paired with a non-file media is never fetched.
                val initialContentLoadingFlow = fileDownloader
                    .downloadFile(item.mediaState.mediaUri)
                    .map { contentLoadingState ->

                        item.copy(
                            mediaState = item.mediaState.copy(
                                fileDownloadState = contentLoadingState
                            )
                        )
                    }
                // Any other case ends the flow after the single initial emission.
                emitAll(initialContentLoadingFlow)
            } else {
                //do nothing
            }
        }
    }
}
