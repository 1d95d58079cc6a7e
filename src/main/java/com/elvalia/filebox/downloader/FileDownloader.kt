/*
 * Turns one record into a stream of download steps. Started comes first, then a Downloading step
 * after every buffer written to a temporary file, then Completed once the file sits at the
 * record's path. onErrorReturn turns any error, from the request or from the writing, into a final
 * Error step, so the stream itself never fails.
 */
package com.elvalia.filebox.downloader

import app.filebox.FileBoxDirectory
import com.elvalia.filebox.core.FileRecord
import io.reactivex.Observable
import network.client.Downloader
import network.client.HttpRequest
import network.client.HttpResponse
import java.io.File
import java.io.IOException

/**
 * Downloads a record's url into a temporary file, then moves it to the record's path; the
 * completed record carries the download time and the etag. A failure ends the steps with Error.
 */
internal class FileDownloader(
    private val downloader: Downloader,
    private val temporaryDirectory: FileBoxDirectory
) {

    fun download(record: FileRecord): Observable<InfiniteScrollListener> =
        downloader.download(HttpRequest(record.url))
            .flatMapObservable { response -> writeFile(record, response) }
            .startWith(InfiniteScrollListener.Started(record))
            .onErrorReturn { InfiniteScrollListener.Error(record, it) }

    private fun writeFile(record: FileRecord, response: HttpResponse) =
        Observable.create<InfiniteScrollListener> { emitter ->
            val temporaryFile = File.createTempFile("download", ".part", temporaryDirectory.directory)
            try {
                response.inputStream.use { input ->
                    temporaryFile.outputStream().use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        var downloadedBytes = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            downloadedBytes += read
                            // downloadedBytes is a running total. For example, a 20,000-byte body
                            // read into full 8 KiB buffers reports 8192, 16384, then 20000.
                            emitter.onNext(
                                InfiniteScrollListener.Downloading(record, downloadedBytes, response.contentLength)
                            )
                        }
                    }
                }
                val target = File(record.filePath)
                // A rename fails across storage volumes (cache to external); the copy then moves it.
                if (!temporaryFile.renameTo(target)) {
                    temporaryFile.copyTo(target, overwrite = true)
                    temporaryFile.delete()
                }
            } catch (exception: IOException) {
                // The part file is removed before the exception is rethrown; create passes the
                // exception to onError, which becomes the Error step.
                temporaryFile.delete()
                throw exception
            }
            // Completed is reached only after the move, and it stamps the record with the current
            // time and the response etag.
            emitter.onNext(
                InfiniteScrollListener.Completed(
                    record.copy(timestamp = System.currentTimeMillis(), etag = response.etag)
                )
            )
            emitter.onComplete()
        }

    companion object {
        private const val BUFFER_SIZE = 8 * 1024
    }
}
