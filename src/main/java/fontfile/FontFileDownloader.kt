/*
 * Builds one request for the font catalogue that names a bundled JSON asset and a remote JSON file
 * under the configured base URL, and lets the Zalvevex client fetch both. The combine mapper
 * merges the two parsed responses into one FontResponse, and the caller gets the outcome as an
 * observable stream of DataResource values.
 */
package fontfile

import android.content.Context
import com.elvalia.fontslib.model.FontResponse
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest
import com.elvalia.japperlib.data.Status
import config.AppVersionProvider
import io.reactivex.Observable
import mapper.CombineMapper
import resource.DataResource

/**
 * Loads the font catalogue: the bundled one and the content server's, the bundled fonts first.
 */
class FontFileDownloader(context: Context) {

    /**
     * One client per downloader, built from the given context and reused by every fetchAll call.
     */
    private val zalvevex = Zalvevex.Builder(context).build()

    fun fetchAll(): Observable<DataResource<FontResponse>> {
        val request = ZalvevexRequest.Builder<FontResponse, FontResponse>(FontResponse::class.java)
            .assetJsonPath(FONT_ASSET_PATH)
            .remoteJsonPath("${AppVersionProvider.baseUrl}/$FONT_REMOTE_PATH")
            .combineMapper(object : CombineMapper<FontResponse, FontResponse> {
                // A null side counts as empty: with 3 fonts in param1 and a null param2, the
                // result holds those 3. The lists are joined, not merged, so a font present in
                // both appears twice. The status is not read, so it never changes the result.
                override fun combine(param1: FontResponse?, param2: FontResponse?, status: Status) = FontResponse(
                    (param1?.fonts ?: emptyList()) + (param2?.fonts ?: emptyList()),
                    ((param1?.markets ?: emptyList<com.elvalia.fontslib.model.MarketItem>()) + (param2?.markets ?: emptyList())).toMutableList()
                )
            })
            .build()
        return zalvevex.fetch(request)
    }

    companion object {
        const val FONT_ASSET_PATH = "asset_fonts_v1.json"
        const val FONT_REMOTE_PATH = "fonts/fonts_v1.json"
    }
}
