/*
 * Turns one icon tool item into a flow of increasingly complete states. The caller first gets the
 * item unchanged, then a copy after the placeholder's file download, then a copy after the icon's
 * file download. Only images given as FileSource trigger a download, so a flow emits one to three
 * items.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ToolsStateIconItemContentLoader(
    private val fileDownloader: FileDownloader
) {

    // loads icon content and returns its state and flow
    suspend fun loadItem(toolItem: ToolsState.ToolItem.Icon): Flow<ToolsState.ToolItem.Icon> =
        flow {
            var iconItem = toolItem
            // This emission comes before any download, so collectors can show the item at once.
            // With no FileSource images it is the only emission.
            emit(iconItem)

            // check given placeholder icon and download file
            if (toolItem.placeholderIcon is ImageSource.FileSource) {
                // Only fileDownloadState is replaced; the other fields come from the original
                // placeholder source.
                iconItem = iconItem.copy(
                    placeholderIcon = toolItem.placeholderIcon.copy(
                        fileDownloadState = fileDownloader.downloadFileSync(
                            toolItem.placeholderIcon.mediaUri
                        )
                    )
                )

                emit(iconItem)
            }

            // check given icon item and download file
            if (toolItem.icon is ImageSource.FileSource) {
                // Copying from iconItem rather than toolItem keeps the placeholder download state
                // set above in this final emission.
                iconItem = iconItem.copy(
                    icon = toolItem.icon.copy(
                        fileDownloadState = fileDownloader.downloadFileSync(
                            toolItem.icon.mediaUri
                        )
                    )
                )

                emit(iconItem)
            }
        }
}
