/*
 * Turns an animated carousel item into a flow of copies that carry the download state of its
 * file-based media. The item is emitted first, then download flows from the injected downloader
 * are combined or mapped onto copies of it.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class CarouselStateAnimatedMediaItemContentLoader(private val fileDownloader: FileDownloader) {

    /**
     * Downloads only media files.
     */
    suspend fun loadItem(item: CarouselState.CarouselItem.AnimatedMedia):Flow<CarouselState.CarouselItem.AnimatedMedia> = flow {

        // Emitting the untouched item first lets collectors show it before any download state
        // arrives.
        emit(item)

        // combine waits until both downloads have produced a state, then emits on each later
        // update of either. If only the placeholder is a file source, nothing follows the first
        // emission.
        if (item.mediaState is ImageSource.FileSource && item.placeholderMediaState is ImageSource.FileSource) {
            //both media and placeholder
            val combinedFlow = combine(
                fileDownloader.downloadFile(item.mediaState.mediaUri),
                fileDownloader.downloadFile(item.placeholderMediaState.mediaUri),
            ) { mediaFileDownloadState, placeholderFileDownloadState ->
                item.copy(
                    mediaState = item.mediaState.copy(fileDownloadState = mediaFileDownloadState),
                    placeholderMediaState = item.placeholderMediaState.copy(fileDownloadState = placeholderFileDownloadState)
                )
            }
            emitAll(combinedFlow)

        } else if (item.mediaState is ImageSource.FileSource) {
            //only media
            emitAll(fileDownloader.downloadFile(item.mediaState.mediaUri).map {
                // The placeholder state is left unchanged in this branch.
                item.copy(mediaState = item.mediaState.copy(fileDownloadState = it))
            })
        }
    }
}
