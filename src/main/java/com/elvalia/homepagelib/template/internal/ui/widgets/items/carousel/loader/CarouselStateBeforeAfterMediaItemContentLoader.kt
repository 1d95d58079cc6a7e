/*
 * Turns a before/after carousel item into a cold flow of progressively filled copies, first the
 * untouched item, then copies carrying download results for file-source media. Downloads run in
 * sequence inside the flow, so nothing is fetched until a collector subscribes.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loader class for [CarouselState.CarouselItem.BeforeAfterMedia].
 * This loader class downloads the item content if content is file source.
 *
 * @param fileDownloader fileDownloader instance
 */
internal class CarouselStateBeforeAfterMediaItemContentLoader(
    private val fileDownloader: FileDownloader
) {
    /**
     * Loads content of the [CarouselState.CarouselItem.BeforeAfterMedia].
     * The result flow will emit the [CarouselState.CarouselItem.BeforeAfterMedia] with content.
     *
     * @param item item whose content is loaded
     */
    suspend fun loadItem(
        item: CarouselState.CarouselItem.BeforeAfterMedia
    ): Flow<CarouselState.CarouselItem.BeforeAfterMedia> {
        return flow {
            var resultItem: CarouselState.CarouselItem.BeforeAfterMedia

            resultItem = item
            // Emitted first so collectors receive the item before any download completes.
            emit(resultItem)

            if (item.placeholderMediaState is ImageSource.FileSource) {
                val result = fileDownloader.downloadFileSync(item.placeholderMediaState.mediaUri)

                // Copies from resultItem, not item, so later emissions keep this placeholder
                // result.
                resultItem = resultItem.copy(
                    placeholderMediaState = item.placeholderMediaState.copy(
                        fileDownloadState = result
                    )
                )
                emit(resultItem)
            }

            // Before and after are downloaded only as a pair; if either is not a file source, the
            // flow ends after one or two emissions.
            if (item.mediaStateBefore !is ImageSource.FileSource || item.mediaStateAfter !is ImageSource.FileSource) {
                return@flow
            }

            // These run one after the other, so the last emission waits for both downloads.
            val resultBefore = fileDownloader.downloadFileSync(item.mediaStateBefore.mediaUri)
            val resultAfter = fileDownloader.downloadFileSync(item.mediaStateAfter.mediaUri)

            resultItem = resultItem.copy(
                mediaStateBefore = item.mediaStateBefore.copy(
                    fileDownloadState = resultBefore
                ),
                mediaStateAfter = item.mediaStateAfter.copy(
                    fileDownloadState = resultAfter
                )
            )
            emit(resultItem)
        }
    }
}
