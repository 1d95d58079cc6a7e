package downloadmodel

/**
 * The state of each file of a DownloadRequest and the progress of them all, from 0 to 1.
 */
class DownloadResult(val items: List<DownloadItemState>, val progress: Float)

sealed class DownloadItemState(open val url: String) {

    data class Loading(override val url: String, val progress: Float) : DownloadItemState(url)

    data class Success(override val url: String, val filePath: String) : DownloadItemState(url)

    data class Error(override val url: String, val error: Throwable) : DownloadItemState(url)
}
