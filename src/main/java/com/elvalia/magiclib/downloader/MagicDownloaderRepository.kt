/*
 * Turns one style request into a stream of MagicDownloadState. A file already saved under the
 * style id is decoded and answered at once as Success. Otherwise, given a photo, it emits Progress
 * and asks the client. It then either saves the styled photo under the style id and emits Success,
 * or emits Error, and completes. Client calls are kept in one shared set, which cancelPending
 * clears.
 */
package com.elvalia.magiclib.downloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elvalia.magiclib.downloader.client.MagicDownloadState
import com.elvalia.magiclib.downloader.client.MagicDownloaderClient
import com.elvalia.magiclib.magiclibdata.data.model.MagicItem
import filemanager.FileManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Styles the photo through the magic server; a style already made for this photo is read back from
 * the file manager's folder instead of being asked again.
 */
class MagicDownloaderRepository(
    private val magicDownloaderClient: MagicDownloaderClient,
    private val fileManager: FileManager
) {

    /**
     * Holds every client subscription, so that cancelPending can drop them all.
     */
    private val pending = CompositeDisposable()

    fun fetch(
        bitmap: Bitmap?,
        magicItem: MagicItem,
        entryPoint: String,
        prevSelectedStyleId: String
    ): Observable<MagicDownloadState> {
        val styleId = magicItem.styleId
        val cached = fileManager.file(styleId)
        // A saved file that fails to decode falls through to a fresh request.
        if (cached.exists()) {
            BitmapFactory.decodeFile(cached.path)?.let {
                return Observable.just(MagicDownloadState.Success(styleId, it, cached.path))
            }
        }
        // Checked after the saved file, so a style made earlier still loads without a photo.
        if (bitmap == null) {
            return Observable.just(MagicDownloadState.Error(styleId, IllegalStateException("No photo to style.")))
        }
        // Nothing is sent until the stream is subscribed, and each subscription sends a new
        // request.
        return Observable.create<MagicDownloadState> { emitter ->
            emitter.onNext(MagicDownloadState.Progress(styleId))
            pending.add(magicDownloaderClient.style(bitmap, styleId, entryPoint).subscribe({ styled ->
                val file = fileManager.save(styleId, styled)
                emitter.onNext(MagicDownloadState.Success(styleId, styled, file.path))
                emitter.onComplete()
            }, { throwable ->
                emitter.onNext(MagicDownloadState.Error(styleId, throwable))
                emitter.onComplete()
            }))
        }
    }

    fun cancelPending() {
        // Uses clear rather than dispose, so the set still accepts the subscriptions of later
        // fetches.
        pending.clear()
    }
}
