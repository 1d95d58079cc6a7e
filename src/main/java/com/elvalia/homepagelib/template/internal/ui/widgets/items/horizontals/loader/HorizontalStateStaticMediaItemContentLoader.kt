package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Turns a static image item into a stream of updated copies as its files download, keeping no
 * state besides the downloader.
 */
internal class HorizontalStateStaticMediaItemContentLoader constructor(
    private val fileDownloader: FileDownloader
) {

    /**
     * The returned flow is cold, so no download starts until it is collected, and each collection
     * starts its own downloads.
     */
    suspend fun loadItem(item: HorizontalState.HorizontalItem.StaticImage): Flow<HorizontalState.HorizontalItem.StaticImage> {
        return flow {
            // Collectors get the unchanged item first, before any download state arrives.
            emit(item)

            val mediaState = item.mediaState
            val placeholderMediaState = item.placeholderMediaState

            // If only the placeholder is a file source, or neither is, no branch runs and the
            // initial item is the only emission.
            if (mediaState is ImageSource.FileSource && placeholderMediaState is ImageSource.FileSource) {

                // combine emits nothing until both downloads have reported once, then emits a copy
                // with the latest state of each whenever either one changes.
                val downloads = combine(
                    fileDownloader.downloadFile(mediaState.mediaUri),
                    fileDownloader.downloadFile(placeholderMediaState.mediaUri)
                ) { downloadMediaState, downloadPlaceHolderMediaState ->
                    item.copy(
                        mediaState = mediaState.copy(
                            fileDownloadState = downloadMediaState
                        ),
                        placeholderMediaState = placeholderMediaState.copy(
                            fileDownloadState = downloadPlaceHolderMediaState
                        )
                    )
                }

                emitAll(downloads)

            } else if (mediaState is ImageSource.FileSource) {
                // Only the main media is downloaded here, so the placeholder keeps its original
                // state in every copy.
                val downloads = fileDownloader.downloadFile(mediaState.mediaUri).map { downloadState ->
                    item.copy(
                        mediaState = mediaState.copy(
                            fileDownloadState = downloadState
                        )
                    )
                }

                emitAll(downloads)
            }
        }

    }

}
