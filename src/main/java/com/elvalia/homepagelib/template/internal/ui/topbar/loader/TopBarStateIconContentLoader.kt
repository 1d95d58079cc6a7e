/*
 * Turns a nullable top bar icon into a flow of icon states. The given state is emitted first; when
 * its image is a file source, each state from the file downloader follows as a copy carrying it.
 */
package com.elvalia.homepagelib.template.internal.ui.topbar.loader

import com.elvalia.homepagelib.template.internal.downloader.FileDownloader
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarState.TopBarIcon
import common.state.ImageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Loader for content objects with [ImageSource] as icon
 * based on [TopBarState].
 */
internal class TopBarStateIconContentLoader(
  private val fileDownloader: FileDownloader
) {

  suspend fun loadIcon(state: TopBarIcon?): Flow<TopBarIcon?> {
    return flow<TopBarIcon?> {
      if (state == null) {
        // A null input gives one null emission rather than an empty flow, so a collector still
        // receives a value.
        emit(null)
        return@flow
      }

      emit(state)

      val iconSource = state.icon
      // Other image sources stop after the first emission, with no download.
      if (iconSource is ImageSource.FileSource) {
        emitAll(
          fileDownloader.downloadFile(iconSource.mediaUri)
            .map { fileState ->
              state.copy(icon = iconSource.copy(fileDownloadState = fileState))
            }
        )
      }
    }
  }
}
