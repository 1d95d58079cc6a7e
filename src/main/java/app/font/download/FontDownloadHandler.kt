package app.font.download

import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import io.reactivex.Observable

/**
 * One source of fonts: it says whether it can fetch a font's uri and fetches it.
 */
interface FontDownloadHandler {

    /**
     * A handler that answers false here is not the one to fetch this item; callers check this
     * before download.
     */
    fun canHandle(fontItem: FontItem): Boolean

    fun download(fontItem: FontItem): Observable<FontDownloadResponse>
}
