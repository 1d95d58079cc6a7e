/*
 * Sends a font item to the first handler that claims it.
 */
package app.font.download

import android.content.Context
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.downloader.remote.RemoteFontDownloader
import com.elvalia.fontslib.model.FontItem
import app.font2.GoogleFontDownloader
import app.font3.AssetFontDownloader
import io.reactivex.Observable

class FontDownloader(val context: Context) {

    /**
     * Order decides priority: when several handlers can take a font, the asset downloader wins,
     * then GoogleFontDownloader, then the remote one.
     */
    val handlers = arrayListOf<FontDownloadHandler>(
        AssetFontDownloader(context),
        GoogleFontDownloader(context),
        RemoteFontDownloader(context)
    )

    fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        // When no handler matches, this throws at call time instead of returning an Observable
        // that emits an error.
        return handlers.firstOrNull { it.canHandle(fontItem) }?.download(fontItem) ?: throw IllegalArgumentException("Can not handle this font uri ${fontItem.fontUri}")
    }
}
