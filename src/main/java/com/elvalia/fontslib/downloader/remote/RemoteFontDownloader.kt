/*
 * Downloads fonts whose uri is an http or https address through FileBox and turns the stored file
 * into a typeface. download maps each FileBox event to a font state: Started and Downloading give
 * Loading, Completed reads the file at the record's path, and both a FileBox Error event and a
 * failing stream become an Error with code -1. Because of onErrorReturn, the observable ends on an
 * Error value rather than an error signal.
 */
package com.elvalia.fontslib.downloader.remote

import android.content.Context
import android.graphics.Typeface
import app.font.download.FontDownloadHandler
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.fontslib.downloader.FontDownloadError
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem
import io.reactivex.Observable

/**
 * Fetches fonts whose uri is an http(s) address (the content server's font files) into FileBox and
 * loads the typeface from the stored file.
 */
class RemoteFontDownloader(context: Context) : FontDownloadHandler {

    /**
     * One FileBox with the default config per downloader, built from the context passed in.
     */
    private val fileBox: FileBox = FileBoxProvider.create(context, FileBoxConfig.createDefault())

    override fun canHandle(fontItem: FontItem): Boolean =
        fontItem.fontUri.startsWith("http://") || fontItem.fontUri.startsWith("https://")

    override fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        // The font's uri is the FileBox request key, and each FileBox event is mapped one to one.
        return fileBox.get(FileBoxRequest(fontItem.fontUri))
            .toObservable()
            .map { response ->
                when (response) {
                    is FileBoxResponse.Started, is FileBoxResponse.Downloading -> FontDownloadResponse.Loading(fontItem)
                    is FileBoxResponse.Completed -> createTypeface(fontItem, response.record.filePath)
                    is FileBoxResponse.Error -> FontDownloadResponse.Error(
                        fontItem, FontDownloadError(-1, "Can not download font ${fontItem.fontId}: ${response.throwable.message}")
                    )
                }
            }
            .onErrorReturn { FontDownloadResponse.Error(fontItem, FontDownloadError(-1, "Can not download font ${fontItem.fontId}: ${it.message}")) }
    }

    /**
     * A RuntimeException from Typeface.createFromFile becomes an Error with code -1, so a file
     * that cannot be read does not end the stream with an error.
     */
    private fun createTypeface(fontItem: FontItem, filePath: String): FontDownloadResponse = try {
        FontDownloadResponse.Success(fontItem).apply { typeface = Typeface.createFromFile(filePath) }
    } catch (exception: RuntimeException) {
        FontDownloadResponse.Error(fontItem, FontDownloadError(-1, "Can not read font file ${fontItem.fontId}"))
    }
}
