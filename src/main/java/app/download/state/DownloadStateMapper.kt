package app.download.state

import com.elvalia.filebox.core.DownloadState
import com.elvalia.filebox.downloader.InfiniteScrollListener

class DownloadStateMapper {
    fun toState(
        input: InfiniteScrollListener
    ): DownloadState = when (input) {
        is InfiniteScrollListener.Started -> DownloadState.Started(input.record)
        is InfiniteScrollListener.Downloading -> DownloadState.Downloading(input.record, input.downloadedBytes.toFloat() / input.totalBytes)
        is InfiniteScrollListener.Completed -> DownloadState.Completed(input.record)
        is InfiniteScrollListener.Error -> DownloadState.Error(input.record, input.error)
    }
}
