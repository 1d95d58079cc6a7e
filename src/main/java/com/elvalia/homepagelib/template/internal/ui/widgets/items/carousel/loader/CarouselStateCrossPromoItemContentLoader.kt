/*
 * Turns a cross promo carousel item into a flow that first yields the item as given, then copies
 * whose file media carry download state from the file downloader. If both main and placeholder
 * media are file sources, both downloads are combined into each update; if only the main media is,
 * only it is downloaded; otherwise nothing follows the first item.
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

/**
 * Made to handle loading of cross promo item content
 */
internal class CarouselStateCrossPromoItemContentLoader(private val fileDownloader: FileDownloader) {

    /**
     * Load cross promo item content.
     * @return Flow of cross promo item.
     */
    suspend fun loadItem(
        item: CarouselState.CarouselItem.CrossPromo
    ): Flow<CarouselState.CarouselItem.CrossPromo> =
        flow {
            // Emitting first lets the item show before any download state arrives.
            emit(item)

            // A file placeholder is downloaded only when the main media is a file too.
            if (item.mediaState is ImageSource.FileSource && item.placeholderMediaState is ImageSource.FileSource) {
                // combine waits for one value from each download, then emits on every later
                // update.
                emitAll(
                    combine(
                        fileDownloader.downloadFile(item.mediaState.mediaUri),
                        fileDownloader.downloadFile(item.placeholderMediaState.mediaUri)
                    ) { media, placeholderMedia ->
                        item.copy(
                            mediaState = item.mediaState.copy(fileDownloadState = media),
                            placeholderMediaState = item.placeholderMediaState.copy(fileDownloadState = placeholderMedia)
                        )
                    }
                )
            } else if (item.mediaState is ImageSource.FileSource) {
                emitAll(
                    fileDownloader
                        .downloadFile(item.mediaState.mediaUri)
                        .map { media ->
                            item.copy(
                                mediaState = item.mediaState.copy(fileDownloadState = media)
                            )
                        }
                )
            }
        }
}
