package app.font2

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import app.font.download.FontDownloadHandler
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import com.elvalia.texteditorlib.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

class GoogleFontDownloader(private val context: Context) : FontDownloadHandler {

    /**
     * Created together with handlerThread by obtainHandler; nothing in this class stops the
     * thread.
     */
    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null

    override fun canHandle(fontItem: FontItem) = fontItem.isGoogleFontUri()

    override fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        // subscribeOn the main thread means requestFont is issued from the main thread, while its
        // callback arrives on the handler thread.
        return Observable.create<FontDownloadResponse> { emitter ->
            downloadFont(fontItem, emitter)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    class FontLoadCallback(
        private val fontItem: FontItem,
        private val emitter: ObservableEmitter<FontDownloadResponse>
    ) : FontsContractCompat.FontRequestCallback() {
        /**
         * i is the failure reason code passed by FontsContractCompat; it is forwarded as the error
         * id with an empty message.
         */
        override fun onTypefaceRequestFailed(i: Int) {
            super.onTypefaceRequestFailed(i)
            emitter.onNext(FontDownloadResponse.Error(fontItem, FontDownloadError(i, "")))
            emitter.onComplete()
        }

        override fun onTypefaceRetrieved(typeface: Typeface) {
            super.onTypefaceRetrieved(typeface)
            val successFont = FontDownloadResponse.Success(fontItem)
            // The typeface is set after construction because Success is built from the font item
            // alone.
            successFont.typeface = typeface
            emitter.onNext(successFont)
            emitter.onComplete()
        }
    }

    private fun downloadFont(fontItem: FontItem, emitter: ObservableEmitter<FontDownloadResponse>) {
        val fontName = fontItem.getFontName()
        val request = buildRequest(fontName)
        val callback = FontLoadCallback(fontItem, emitter)
        // Exceptions thrown while issuing the request are reported with id 999, which separates
        // them from the provider's own reason codes.
        try {
            FontsContractCompat.requestFont(context.applicationContext, request, callback, obtainHandler())
        } catch (ex: Exception) {
            val errorMessage = "Can not download font from Google: ${ex.message}"
            emitter.onNext(FontDownloadResponse.Error(fontItem, FontDownloadError(FONT_DOWNLOAD_ID_ERROR, errorMessage)))
        }
    }

    fun buildRequest(fontName: String): FontRequest {
        val stringQuery = StringResources(query = fontName).buildQuery()
        // Authority and package of the Play services font provider; the certificate array lets the
        // platform verify the provider before using it.
        return FontRequest("com.google.android.gms.fonts", "com.google.android.gms", stringQuery, R.array.com_google_android_gms_fonts_certs)
    }

    /**
     * The first call starts a thread named "fonts"; every later call returns that same handler.
     */
    fun obtainHandler(): Handler {
        if (handler == null) {
            handlerThread = HandlerThread("fonts")
            handlerThread!!.start()
            handler = Handler(handlerThread!!.looper)
        }
        return handler!!
    }

    fun FontItem.getFontName(): String {
        // substringAfter returns the whole string when the prefix is absent, so the name is only
        // meaningful for items that pass canHandle.
        return fontUri.substringAfter(GOOGLE_FONT_URI_PREFIX)
    }

    fun FontItem.isGoogleFontUri(): Boolean {
        return fontUri.startsWith(GOOGLE_FONT_URI_PREFIX)
    }

    companion object {
        private const val FONT_DOWNLOAD_ID_ERROR = 999
        private const val GOOGLE_FONT_URI_PREFIX = "gf://"
    }
}
