/*
 * Converts each InfiniteScrollListener download event into the matching FileBoxResponse, keeping
 * the record and, while downloading, turning byte counts into a float fraction (50 of 200 bytes
 * gives 0.25).
 */
package app.download.state

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.downloader.InfiniteScrollListener

class DownloadStateMapper {
    fun toState(
        input: InfiniteScrollListener
    ): FileBoxResponse = when (input) {
        is InfiniteScrollListener.Started -> FileBoxResponse.Started(input.record)
        is InfiniteScrollListener.Downloading -> FileBoxResponse.Downloading(input.record, input.downloadedBytes.toFloat() / input.totalBytes)
        is InfiniteScrollListener.Completed -> FileBoxResponse.Completed(input.record)
        is InfiniteScrollListener.Error -> FileBoxResponse.Error(input.record, input.error)
    }
}
