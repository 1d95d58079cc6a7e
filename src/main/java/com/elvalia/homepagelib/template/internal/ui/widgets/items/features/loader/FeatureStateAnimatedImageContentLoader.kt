/*
 * Downloads the file-backed images of an animated-image feature item and reports its progress as a
 * cold flow of successive item states. The flow first emits the item unchanged, then the
 * placeholder state, then the main media state, each with the result of the downloader's
 * synchronous call stored in fileDownloadState. Nothing runs until the flow is collected, and each
 * collection downloads again.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import common.state.ImageSource
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FeatureStateAnimatedImageContentLoader(
    private val fileDownloader: FileDownloader,
) {
    suspend fun loadItem(item: FeatureState.AnimatedImage): Flow<FeatureState.AnimatedImage> =
        flow {
            // Each step copies from this accumulator rather than from item, so the media emission
            // still carries the placeholder download result.
            var resultItem = item
            // Emitting the untouched item first lets a collector show the feature before any
            // download finishes.
            emit(resultItem)

            // load placeholder
            item.placeholderMediaState.let { placeholderMediaState ->
                if (placeholderMediaState is ImageSource.FileSource) {
                    // Only a FileSource placeholder is downloaded; any other ImageSource kind is
                    // kept as given and causes no emission.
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
                        // With both sources file-backed, a collector sees three values: the
                        // original item, the item with the placeholder loaded, then the item with
                        // both loaded.
                        emit(resultItem)
                    }
                }
            }
        }
}
