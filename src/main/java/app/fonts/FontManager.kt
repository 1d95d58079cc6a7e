/*
 * Process-wide entry point for font features. It wires a typeface cache, font downloaders, the
 * saved-font database and market preferences into a list repository and a market repository, then
 * forwards fetch and download calls to them. getOrCreate builds one instance lazily and the
 * companion object keeps it. The field order matters because each later field reads earlier ones.
 */
package app.fonts

import android.content.Context
import com.elvalia.fontslib.db.SavedFontDatabase
import com.elvalia.fontslib.loader.typeface.FontTypeFaceCache
import com.elvalia.fontslib.loader.typeface.FontTypeFaceLoader
import com.elvalia.fontslib.model.FontDetailRequest
import com.elvalia.fontslib.model.FontDetailResponse
import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.model.MarketItem
import com.elvalia.fontslib.preferences.FontMarketPreferences
import com.elvalia.fontslib.repository.FontListRepository
import com.elvalia.fontslib.repository.FontMarketRepository
import app.font.FontDatabaseProvider
import app.font.download.FontDownloadResult
import app.font.download.FontDownloader
import fontfile.FontFileDownloader
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import resource.DataResource

class FontManager private constructor(context: Context) {
    private val disposables = CompositeDisposable()
    private val appContext = context.applicationContext

    private val fontFileDownloader = FontFileDownloader(context)
    /**
     * This single cache instance is shared by typefaceLoader and fontMarketRepository.
     */
    private val typefaceSource = FontTypeFaceCache()
    private val fontDataSource = FontDownloader(context)
    private val typefaceLoader = FontTypeFaceLoader(typefaceSource, fontDataSource)
    /**
     * The database is obtained with the application context, so it holds no reference to an
     * activity.
     */
    private val savedFontDatabase: SavedFontDatabase = FontDatabaseProvider.instance.getDatabase(appContext)
    private val fontMarketPreferences: FontMarketPreferences = FontMarketPreferences(savedFontDatabase)
    private val fontListRepository = FontListRepository(fontFileDownloader, typefaceLoader, fontMarketPreferences)
    private val fontMarketRepository = FontMarketRepository(typefaceSource, fontDataSource, fontMarketPreferences, fontFileDownloader)

    fun downloadFonts(fontItems: List<FontItem>): Observable<FontDownloadResult> {
        // Each font gets its own download observable. zip waits until every source has emitted and
        // then combines their nth items, so one slow download holds back the combined result. An
        // empty list makes zip complete without emitting.
        val downloadRequests = fontItems.map { fontMarketRepository.downloadFont(it) }
        val combiner = FontDownloadCombiner()
        return Observable.zip(downloadRequests, combiner)
    }

    fun fetchFontDetail(fontDetailRequest: FontDetailRequest): Observable<DataResource<FontDetailResponse>> {
        return fontListRepository.fetchFontDetail(fontDetailRequest)
    }

    fun fetchFontList(): Observable<DataResource<List<FontItem>>> {
        return fontListRepository.fetchFonts()
    }
    fun fetchMarketItems(): Observable<DataResource<List<MarketItem>>> = fontMarketRepository.fetchMarket()

    companion object {

        // @Volatile together with the synchronized second check in getOrCreate stops racing
        // threads from building two managers.
        @Volatile
        private var instance: FontManager? = null

        fun getOrCreate(context: Context): FontManager {
            // The context of the first call creates the instance, and the contexts of later calls
            // are ignored.
            return instance ?: synchronized(this) {
                instance ?: createManager(context).also {
                    instance = it
                }
            }
        }

        private fun createManager(context: Context): FontManager {
            val appContext = context.applicationContext
            return FontManager(appContext)
        }
    }
}
