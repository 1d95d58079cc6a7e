/*
 * Turns an animated image item into a stream of updated copies as its file-backed media downloads.
 * The unchanged item is emitted first so it can be shown at once. Download states from
 * FileDownloader are then written into copies of that item, for the main media and, when it is
 * also a file source, the placeholder.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem.AnimatedImage
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class HorizontalSquareStateAnimatedMediaItemContentLoader(
    private val fileDownloader: FileDownloader
) {
    /**
     * The flow is cold, so no download starts until it is collected. Every copy is built from the
     * original item, so only the download states differ between emissions.
     */
    suspend fun loadItem(item: AnimatedImage): Flow<AnimatedImage> = flow {

        emit(item)

        // combine emits nothing until both downloads have produced a state, then emits a new copy
        // whenever either one changes.
        if (item.mediaState is ImageSource.FileSource &&
            item.placeholderMediaState is ImageSource.FileSource
        ) {
            emitAll(
                combine(
                    fileDownloader.downloadFile(item.mediaState.mediaUri),
                    fileDownloader.downloadFile(item.placeholderMediaState.mediaUri)
                ) { downloadState, placeholderDownloadState ->
                    item.copy(
                        mediaState = item.mediaState.copy(
                            fileDownloadState = downloadState
                        ),
                        placeholderMediaState = item.placeholderMediaState.copy(
                            fileDownloadState = placeholderDownloadState
                        )
                    )
                })
        } else if (item.mediaState is ImageSource.FileSource) {
            // This branch runs when only the main media is a file source. A file-source
            // placeholder beside non-file media is not downloaded, and with non-file media the
            // flow ends after its first emission.
            emitAll(
                fileDownloader.downloadFile(item.mediaState.mediaUri)
                    .map { downloadState ->
                        item.copy(
                            mediaState = item.mediaState
                                .copy(
                                    fileDownloadState = downloadState
                                )
                        )
                    }
            )
        }
    }
}
