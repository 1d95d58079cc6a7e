/*
 * Downloads the file-backed images of a before/after feature item and reports its progress as a
 * cold flow of item states. The flow emits the item unchanged, then the item with its placeholder
 * downloaded, then the item with both comparison images downloaded. The two comparison images are
 * handled as a pair, so collectors never see only one side loaded.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import common.state.ImageSource
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FeatureStateBeforeAfterImageContentLoader(
    private val fileDownloader: FileDownloader,
) {
    suspend fun loadItem(item: FeatureState.BeforeAfterImage): Flow<FeatureState.BeforeAfterImage> =
        flow {
            var resultItem = item
            // This first emission happens before any download, so the item can be shown straight
            // away.
            emit(resultItem)

            // load placeholder
            item.placeholderMediaState.let { placeholderMediaState ->
                if (placeholderMediaState is ImageSource.FileSource) {
                    // Only a FileSource placeholder is downloaded; other ImageSource kinds are
                    // skipped without an emission.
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
            val mediaStateBefore = item.mediaStateBefore
            val mediaStateAfter = item.mediaStateAfter

            // The pair is loaded only when both sides are FileSource. If either side is another
            // kind, the flow ends after the placeholder step and neither side is downloaded, even
            // one that is file-backed.
            if (mediaStateBefore !is ImageSource.FileSource ||
                mediaStateAfter !is ImageSource.FileSource
            ) {
                return@flow
            }

            mediaStateBefore.copy(
                fileDownloadState =
                    fileDownloader.downloadFileSync(
                        mediaStateBefore.mediaUri
                    )
            ).let {
                // No emission follows here. The partly updated item stays local until the after
                // image is also loaded.
                resultItem =
                    resultItem.copy(
                        mediaStateBefore = it
                    )
            }

            mediaStateAfter.copy(
                fileDownloadState =
                    fileDownloader.downloadFileSync(
                        mediaStateAfter.mediaUri
                    )
            ).let {
                resultItem =
                    resultItem.copy(
                        mediaStateAfter = it
                    )
            }
            // This single emission carries both images. With all three sources file-backed, a
            // collector receives three values in total.
            emit(resultItem)
        }
}
