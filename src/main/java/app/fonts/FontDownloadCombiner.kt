/*
 * Merges the latest emissions of several font downloads into one FontDownloadResult and serves as
 * an RxJava zip function. Entries that are not a FontDownloadResponse are dropped before the list
 * is classified.
 */
package app.fonts

import com.elvalia.fontslib.downloader.FontDownloadResponse
import app.font.download.FontDownloadResult
import io.reactivex.functions.Function

class FontDownloadCombiner : Function<Array<Any?>, FontDownloadResult> {
    override fun apply(t: Array<Any?>): FontDownloadResult {
        val fontDownloadResults = t.filterIsInstance<FontDownloadResponse>()
        // A pending download takes precedence over errors; otherwise the first error is reported.
        return when {
            fontDownloadResults.any { it is FontDownloadResponse.Loading } -> {
                // Any Loading entry yields Success with the whole list, so [Loading, Error] counts
                // as Success.
                FontDownloadResult.Success(fontDownloadResults)
            }
            fontDownloadResults.any { it is FontDownloadResponse.Error } -> {
                val exception = fontDownloadResults.firstOrNull { it is FontDownloadResponse.Error }
                        ?.let { it as FontDownloadResponse.Error }?.error ?: Throwable("Error in font downloading")
                FontDownloadResult.Failure(fontDownloadResults, exception)
            }
            else -> {
                // Reached when no entry is Loading or Error, which includes an empty input array.
                FontDownloadResult.Partial(fontDownloadResults)
            }
        }
    }
}
