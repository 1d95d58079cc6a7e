package app.font2

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import app.font.download.FontDownloadHandler
import gp.n_2
import gp.o_2
import ip.a_2
import res.ArrayIds
import u0.e_2
import u0.g_2

/**
 * Fetches fonts whose uri begins with the prefix in GOOGLE_FONT_URI_PREFIX by a provider request.
 */
class GoogleFontDownloader(private val context: Context) : FontDownloadHandler {

    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null

    override fun isGoogleFont(fontItem: FontItem) = fontItem.isGoogleFontUri()

    override fun download(fontItem: FontItem): n_2<FontDownloadResponse> {
        return n_2.q<FontDownloadResponse> { emitter ->
            downloadFont(fontItem, emitter)
        }.Z(a_2.a())
    }

    /**
     * Turns the provider result into one response and completes, so each stream emits at most one
     * item.
     */
    class FontLoadCallback(
        private val fontItem: FontItem,
        private val emitter: o_2<FontDownloadResponse>
    ) : g_2.c_2() {
        override fun a(i: Int) {
            super.a(i)
            // Failure message is empty; only the code from the provider is passed on.
            emitter.b(FontDownloadResponse.Error(fontItem, FontDownloadError(i, "")))
            emitter.onComplete()
        }

        override fun b(typeface: Typeface) {
            super.b(typeface)
            val successFont = FontDownloadResponse.Success(fontItem)
            successFont.setTypeface(typeface)
            emitter.b(successFont)
            emitter.onComplete()
        }
    }

    private fun downloadFont(fontItem: FontItem, emitter: o_2<FontDownloadResponse>) {
        val fontName = fontItem.getFontName()
        val request = buildRequest(fontName)
        val callback = FontLoadCallback(fontItem, emitter)
        try {
            g_2.d(context.applicationContext, request, callback, obtainHandler())
        } catch (ex: Exception) {
            val errorMessage = "Can not download font from Google: ${ex.message}"
            emitter.b(FontDownloadResponse.Error(fontItem, FontDownloadError(FONT_DOWNLOAD_ID_ERROR, errorMessage)))
        }
    }

    fun buildRequest(fontName: String): e_2 {
        val stringQuery = StringResources(query = fontName).buildQuery()
        return e_2("com.google.android.gms.fonts", "com.google.android.gms", stringQuery, ArrayIds.com_google_android_gms_fonts_certs)
    }

    /**
     * Starts one shared thread on first use and reuses it after, so repeated downloads add no
     * threads. There is no lock, so concurrent first calls may each start a thread.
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
