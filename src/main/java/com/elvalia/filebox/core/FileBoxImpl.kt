/*
 * Answers a request by walking its urls in order on an io thread. A stored record that is young
 * enough, and whose file still exists, is reused; any other url is downloaded and its new record
 * saved. Started, Downloading and Error steps go straight to the subscriber. The final Completed,
 * carrying every record, is emitted only when all files succeeded. The sync controller shares the
 * record store and the folder with get; it is reset at construction and disposed by destroy.
 */
package com.elvalia.filebox.core

import android.content.Context
import app.download.state.DownloadStateMapper
import app.filebox.FileBoxDirectories
import com.elvalia.filebox.core.sync.SyncController
import com.elvalia.filebox.downloader.FileDownloader
import files.FileController
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers
import network.client.HttpClientConfig
import network.client.HttpClientFactory
import records.RecordStore
import java.io.File
import java.util.UUID

/**
 * Serves each file of a request from its folder while its record is fresh and downloads it
 * otherwise; a sync of records and files starts when the box is made.
 */
internal class FileBoxImpl(context: Context, private val config: FileBoxConfig) : FileBox {

    private val directory: File =
        FileBoxDirectories.getDirectory(context, config.directoryType).directory

    /**
     * The store is named after the directory type, "external" or "cache".
     */
    private val recordStore = RecordStore(context, config.directoryType.name.lowercase())

    private val fileDownloader = FileDownloader(
        HttpClientFactory.create(HttpClientConfig()),
        FileBoxDirectories.getTemporaryDirectory(context)
    )

    private val downloadStateMapper = DownloadStateMapper()

    private val syncController = SyncController(recordStore, FileController(directory))

    init {
        syncController.reset()
    }

    override fun get(request: FileBoxRequest): Flowable<FileBoxResponse> =
        Flowable.create<FileBoxResponse>({ emitter ->
            val records = arrayListOf<FileRecord>()
            for (fileRequest in request.fileRequests) {
                // A null from download means it has already emitted an Error, so the loop stops
                // and later urls are not tried.
                val record = freshRecord(fileRequest.url) ?: download(fileRequest.url, emitter) ?: break
                records.add(record)
            }
            // An empty request, or one cut short by a failure, ends with onComplete only. For
            // example, three urls where the second fails give an Error and no Completed.
            if (records.size == request.fileRequests.size && records.isNotEmpty()) {
                emitter.onNext(FileBoxResponse.Completed(records.last(), records))
            }
            emitter.onComplete()
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())

    override fun destroy() {
        syncController.disposeSync()
    }

    /**
     * The stored record of the url if its file is still there and it has not expired.
     */
    private fun freshRecord(url: String): FileRecord? {
        val record = recordStore.getRecord(url) ?: return null
        // With the default two-day window, a record fetched 172,800,000 ms ago is still fresh,
        // because the check uses less-or-equal; one ms later it is downloaded again.
        val age = System.currentTimeMillis() - record.timestamp
        return if (age <= config.timeToLive && File(record.filePath).exists()) record else null
    }

    /**
     * Downloads the url, emitting its progress; gives the saved record, or null after an Error.
     */
    private fun download(url: String, emitter: FlowableEmitter<FileBoxResponse>): FileRecord? {
        val newRecord = FileRecord(url, File(directory, fileName(url)).absolutePath, 0L)
        var result: FileRecord? = null
        fileDownloader.download(newRecord).blockingForEach { event ->
            when (val response = downloadStateMapper.toState(event)) {
                is FileBoxResponse.Completed -> {
                    recordStore.save(response.record)
                    result = response.record
                }
                else -> emitter.onNext(response)
            }
        }
        return result
    }

    private fun fileName(url: String): String {
        // The same url always maps to the same name, so a re-download overwrites the old file. For
        // example, ".../mask.png?v=2" keeps "png" and becomes "<uuid>.png", while ".../data" has
        // no dot and becomes the bare uuid.
        val extension = url.substringAfterLast('/').substringBefore('?').substringAfterLast('.', "")
        val name = UUID.nameUUIDFromBytes(url.toByteArray()).toString()
        return if (extension.isEmpty()) name else "$name.$extension"
    }
}
