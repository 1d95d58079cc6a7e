/*
 * Turns a static-media carousel item into a flow of copies that follow file download progress. The
 * input item is emitted unchanged first, as the loading state. If its main media is a file source,
 * each DownloadState from FileDownloader is copied into the item. When the placeholder is also a
 * file source, the two downloads are combined, so every emission carries the latest state of both.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader

import com.elvalia.homepagelib.template.internal.downloader.DownloadState
import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class CarouselStateStaticMediaItemContentLoader(
    private val fileDownloader: FileDownloader
) {

    /**
     * The returned flow is cold. Nothing runs until it is collected, and each new collection runs
     * the flow block again, including its downloadFile calls.
     */
    suspend fun loadItem(
        item: CarouselState.CarouselItem.StaticMedia
    ): Flow<CarouselState.CarouselItem.StaticMedia> {

        return flow {

            //loading state
            emit(item)

            // combine emits only once both flows have emitted at least once, then again on each
            // new state from either. If the main media is not a file source, the flow ends after
            // the initial emission, even when the placeholder is one.
            if (item.mediaState is ImageSource.FileSource &&
                item.placeholderMediaState is ImageSource.FileSource
            ) {

                //  Fetch media and place holder images
                val mediaFlow = fileDownloader.downloadFile(item.mediaState.mediaUri)
                val placeholderMediaFlow = fileDownloader.downloadFile(item.placeholderMediaState.mediaUri)

                //  Download files
                emitAll(
                    combine(mediaFlow, placeholderMediaFlow) { fileDownloadState: DownloadState,
                                                               placeholderFileDownloadState: DownloadState ->
                        item.copy(
                            mediaState = item.mediaState.copy(
                                fileDownloadState = fileDownloadState
                            ),
                            placeholderMediaState = item.placeholderMediaState.copy(
                                fileDownloadState = placeholderFileDownloadState
                            )
                        )
                    }
                )
            } else if (item.mediaState is ImageSource.FileSource) {

                //  Download file
                emitAll(
                    fileDownloader.downloadFile(item.mediaState.mediaUri).map {
                        // Only the main media's state is replaced; the placeholder is kept as it
                        // was in the input item.
                        item.copy(
                            mediaState = item.mediaState.copy(
                                fileDownloadState = it
                            )
                        )
                    }
                )
            }
        }
    }
}
