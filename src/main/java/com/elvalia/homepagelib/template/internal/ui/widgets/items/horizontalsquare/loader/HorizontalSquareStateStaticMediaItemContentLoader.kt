/*
 * Turns a static image item into a flow of updated copies that carry the download progress of its
 * file-based images. It emits the item unchanged first, then copies whose file download states
 * come from FileDownloader's flows for the main image and, when it is also a file source, the
 * placeholder.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.HorizontalSquareItem.StaticImage
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class HorizontalSquareStateStaticMediaItemContentLoader(private val fileDownloader: FileDownloader) {

    suspend fun loadItem(item: StaticImage): Flow<StaticImage> = flow {
        // This emission comes first, so collectors get the unchanged item before any download
        // state arrives.
        emit(item)

        // combine emits only once each download flow has produced a value, then again on every new
        // value from either flow.
        if (item.mediaState is ImageSource.FileSource && item.placeholderMediaState is ImageSource.FileSource) {
            emitAll(
                combine(
                    fileDownloader.downloadFile(item.mediaState.mediaUri),
                    fileDownloader.downloadFile(item.placeholderMediaState.mediaUri)
                ) { mediaDownloadState, placeholderDownloadState ->
                    item.copy(
                        mediaState = item.mediaState.copy(
                            fileDownloadState = mediaDownloadState
                        ),
                        placeholderMediaState = item.placeholderMediaState.copy(
                            fileDownloadState = placeholderDownloadState
                        )
                    )
                }
            )
        } else if (item.mediaState is ImageSource.FileSource) {
            // Only the main image is downloaded here. If the main image is not a file source, the
            // flow ends after the first emission, even when the placeholder is a file source.
            emitAll(
                fileDownloader.downloadFile(item.mediaState.mediaUri)
                    .map { state ->
                        item.copy(
                            mediaState = item.mediaState.copy(
                                fileDownloadState = state
                            )
                        )
                    }
            )
        }
    }
}
