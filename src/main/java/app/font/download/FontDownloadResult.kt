/*
 * Outcome of a font download batch: success, partial, or failure with its cause. Each case carries
 * the responses gathered, also readable through the shared responses property.
 */
package app.font.download

import com.elvalia.fontslib.downloader.FontDownloadResponse

sealed class FontDownloadResult(val responses: List<FontDownloadResponse>) {
    class Success(val fontDownloadResponseList: List<FontDownloadResponse>) : FontDownloadResult(fontDownloadResponseList)
    class Failure(val fontDownloadResponseList: List<FontDownloadResponse>, val throwable: Throwable) : FontDownloadResult(fontDownloadResponseList)
    class Partial(val fontDownloadResponseList: List<FontDownloadResponse>) : FontDownloadResult(fontDownloadResponseList)
}
