/*
 * Downloads the file-backed placeholder and main image of a static-image feature item and returns
 * a cold flow of progressively filled item states. The item is emitted first as given, then again
 * after each FileSource image is downloaded. Each new state stores the downloader's result in
 * fileDownloadState. Sources of any other kind are left untouched and add no emission.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import common.state.ImageSource
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FeatureStateStaticImageContentLoader(
    private val fileDownloader: FileDownloader,
) {
    suspend fun loadItem(item: FeatureState.StaticImage): Flow<FeatureState.StaticImage> =
        flow {
            // The copy on each step is taken from this accumulator, so later states keep the
            // earlier placeholder result.
            var resultItem = item
            emit(resultItem)

            // load placeholder
            item.placeholderMediaState.let { placeholderMediaState ->
                if (placeholderMediaState is ImageSource.FileSource) {
                    // The copy replaces only fileDownloadState on the placeholder; mediaUri and
                    // the other fields carry over.
                    placeholderMediaState.copy(
                        fileDownloadState =
                            fileDownloader.downloadFileSync(
                                placeholderMediaState.mediaUri
                            )
                    ).let {
                        resultItem =
                            resultItem.copy(
                                placeholderMediaState = it
                            )
                        emit(resultItem)
                    }
                }
            }

            // load media
            item.mediaState.let { mediaState ->
                if (mediaState is ImageSource.FileSource) {
                    // The media download starts only after the placeholder step has finished, so
                    // the placeholder is always resolved first.
                    mediaState.copy(
                        fileDownloadState =
                            fileDownloader.downloadFileSync(
                                mediaState.mediaUri
                            )
                    ).let {
                        resultItem =
                            resultItem.copy(
                                mediaState = it
                            )
                        // If only the media is file-backed, the collector receives two values: the
                        // original item and the item with its media loaded.
                        emit(resultItem)
                    }
                }
            }
        }
}
