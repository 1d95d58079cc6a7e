/*
 * FileDownloader emits Started first, then Downloading steps, and ends with Completed or Error.
 * Only Completed carries the final timestamp and etag.
 */
package com.elvalia.filebox.downloader

import com.elvalia.filebox.core.FileRecord

/**
 * The steps of one file download, in bytes; DownloadStateMapper turns them into FileBoxResponses.
 */
sealed class InfiniteScrollListener(open val record: FileRecord) {

    data class Started(override val record: FileRecord) : InfiniteScrollListener(record)

    /**
     * downloadedBytes is the total read so far; totalBytes is the response's content length as
     * given.
     */
    data class Downloading(
        override val record: FileRecord,
        val downloadedBytes: Long,
        val totalBytes: Long
    ) : InfiniteScrollListener(record)

    data class Completed(override val record: FileRecord) : InfiniteScrollListener(record)

    data class Error(override val record: FileRecord, val error: Throwable) : InfiniteScrollListener(record)
}
