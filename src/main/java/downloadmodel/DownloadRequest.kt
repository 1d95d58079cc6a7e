package downloadmodel

/**
 * The files to download together, in order.
 */
class DownloadRequest(val items: List<DownloadItem>)

class DownloadItem(val url: String)
