package app.font3

import android.content.Context
import android.graphics.Typeface
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import app.font.download.FontDownloadHandler
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

class AssetFontDownloader(context: Context) : FontDownloadHandler {

    private val assets = context.assets

    override fun canHandle(fontItem: FontItem): Boolean {
        return fontItem.isAssetUri()
    }

    /**
     * Nothing loads until subscription, and each subscriber triggers its own load.
     */
    override fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        return Observable
            .create<FontDownloadResponse> { emitter ->
                loadTypeface(fontItem, emitter)
            }
            .subscribeOn(Schedulers.computation())
    }

    private fun loadTypeface(fontItem: FontItem, emitter: ObservableEmitter<FontDownloadResponse>) {
        emitter.onNext(FontDownloadResponse.Loading(fontItem))

        try {
            val loadedTypeface = Typeface.createFromAsset(assets, fontItem.stripAssetPrefix())

            // A null typeface is emitted as an Error with code -1 and is not thrown.
            if (loadedTypeface == null) {
                emitter.onNext(
                    FontDownloadResponse.Error(
                        fontItem,
                        FontDownloadError(-1, "Loaded typeface is null. ${fontItem.fontId}")
                    )
                )

                emitter.onComplete()
                return
            }

            emitter.onNext(FontDownloadResponse.Success(fontItem).apply {
                typeface = loadedTypeface
            })
            emitter.onComplete()
        } catch (exception: Exception) {
            emitter.onNext(
                FontDownloadResponse.Error(
                    fontItem,
                    FontDownloadError(-1, "Can not load font from resources. ${fontItem.fontId}")
                )
            )

            emitter.onComplete()
        }
    }

    private fun FontItem.stripAssetPrefix(): String {
        return fontUri.removePrefix("assets://")
    }

    private fun FontItem.isAssetUri(): Boolean {
        return fontUri.startsWith("assets://")
    }

    companion object
}
