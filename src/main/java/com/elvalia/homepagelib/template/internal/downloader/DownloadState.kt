package com.elvalia.homepagelib.template.internal.downloader

/**
 * Every state carries the url it belongs to, so a collector following several downloads can tell
 * them apart.
 */
sealed class DownloadState(open val url: String) {

    /**
     * Represents that our file download has started.
     */
    data class Started(override val url: String) : DownloadState(url)

    /**
     * Represents that our file download is still in progress and
     * we can use [progress] to get the download progress.
     */
    data class Downloading(
        override val url: String,
        private val progress: Float
    ) : DownloadState(url)

    /**
     * Represents that our file download is successful, and
     * [downloadedFilePath] is the path of the downloaded file.
     */
    data class Completed(
        override val url: String,
        val downloadedFilePath: String
    ) : DownloadState(url)

    /**
     * Represents that our file download is failed and
     * [error] is the instance of the error which caused the failure.
     */
    data class Error(
        override val url: String,
        private val error: Throwable
    ) : DownloadState(url)
}
