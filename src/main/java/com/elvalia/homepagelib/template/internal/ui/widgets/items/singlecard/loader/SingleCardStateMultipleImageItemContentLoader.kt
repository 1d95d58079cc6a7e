/*
 * Downloads each file-backed image of one card through the downloader, one after another, and
 * emits the card state as results arrive. Collectors get the input, then a copy once the
 * placeholder resolves, then a final copy with the background and foreground results.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.loader

import com.elvalia.homepagelib.template.internal.downloader.DownloadState
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard.SingleCardWithTransitiveImagesState
import common.state.ImageSource.FileSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class SingleCardStateMultipleImageItemContentLoader(
    private val fileDownloader: FileDownloader,
) {

    suspend fun loadItem(item: SingleCardWithTransitiveImagesState): Flow<SingleCardWithTransitiveImagesState> = flow {
        var singleCardState = item
        emit(singleCardState)

        //placeholder media state
        if (singleCardState.placeholderMediaState is FileSource) {
            val fileSource = singleCardState.placeholderMediaState as FileSource
            val downloadState = fileDownloader.downloadFileSync(fileSource.mediaUri)

            singleCardState = singleCardState.copy(
                placeholderMediaState = fileSource.copy(fileDownloadState = downloadState)
            )
            // Emitted early so the placeholder can show while the other images are still loading.
            emit(singleCardState)
        }

        //background media
        if (singleCardState.backgroundMediaState is FileSource) {
            val fileSource = singleCardState.backgroundMediaState as FileSource
            val downloadState = fileDownloader.downloadFileSync(fileSource.mediaUri)

            // No emit here, so the new background reaches collectors only with the final state.
            singleCardState = singleCardState.copy(
                backgroundMediaState = fileSource.copy(fileDownloadState = downloadState)
            )
        }

        //foreground media states
        val newForeground = singleCardState.foregroundMediaStates.toMutableList()
        singleCardState.foregroundMediaStates.forEachIndexed { index, mediaState ->
            if (mediaState is FileSource) {
                // Waits for the first terminal state; if the download flow ends without Completed
                // or Error, first throws NoSuchElementException.
                val downloadState = fileDownloader.downloadFile(mediaState.mediaUri).first {
                    it is DownloadState.Completed || it is DownloadState.Error
                }

                // Writing into the copy by index keeps list positions and leaves entries that are
                // not file sources unchanged.
                newForeground[index] = mediaState.copy(fileDownloadState = downloadState)
            }
        }

        singleCardState = singleCardState.copy(
            foregroundMediaStates = newForeground
        )

        // Emitted even when nothing was downloaded, so collectors may see the unchanged input
        // twice.
        emit(singleCardState)
    }
}
