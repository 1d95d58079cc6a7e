/*
 * Models an image's origin: an asset path, a remote file with optional download state, or a
 * drawable id.
 */
package common.state

import com.elvalia.homepagelib.template.internal.downloader.DownloadState

sealed class ImageSource {
    data class Asset(val mediaUri: String) : ImageSource()
    data class FileSource(val mediaUri: String, val fileDownloadState: DownloadState?) : ImageSource()
    data class ResourceSource(val drawableRes: Int) : ImageSource()
}
