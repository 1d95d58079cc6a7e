/*
 * Downloads files by URL through one FileBox instance and turns its responses into DownloadState
 * values. The FileBox is built once per FileDownloader from the application context and the
 * default config. downloadFile hands back every state as a Flow, while downloadFileSync suspends
 * until a terminal state arrives. Both methods send a new FileBoxRequest on each call and convert
 * the returned publisher with asFlow. Both then map each of the four response kinds to the
 * matching state.
 */
package com.elvalia.homepagelib.template.internal.downloader

import android.content.Context
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class FileDownloader(private val appContext: Context) {

    /**
     * Built from applicationContext, not the given context, so the FileBox is tied to the
     * application-wide context.
     */
    private val downloader: FileBox = FileBoxProvider.create(
        appContext.applicationContext,
        FileBoxConfig.createDefault()
    )

    fun downloadFile(
        url: String
    ): Flow<DownloadState> {

        val progressPublisher = downloader.get(
            FileBoxRequest(url)
        )

        val progressFlow = progressPublisher.asFlow()

        // Each state's URL is taken from the response record, not from the url argument.
        return progressFlow.map {
            when (it) {
                is FileBoxResponse.Completed -> DownloadState.Completed(
                    url = it.record.url,
                    downloadedFilePath = it.record.filePath
                )
                is FileBoxResponse.Downloading -> DownloadState.Downloading(
                    it.record.url,
                    it.progress
                )
                is FileBoxResponse.Error -> DownloadState.Error(
                    url = it.record.url,
                    error = it.throwable
                )
                is FileBoxResponse.Started -> DownloadState.Started(it.record.url)
            }
        }
    }

    /**
     * Returns only a Completed or Error state. If the flow ends without either, first throws
     * NoSuchElementException.
     */
    suspend fun downloadFileSync(
        url: String
    ): DownloadState {

        val progressPublisher = downloader.get(
            FileBoxRequest(url)
        )

        val progressFlow = progressPublisher.asFlow()

        // Waits for the first terminal state: either completed or failed
        return progressFlow.map {
            when (it) {
                is FileBoxResponse.Completed -> DownloadState.Completed(
                    url = it.record.url,
                    downloadedFilePath = it.record.filePath
                )
                is FileBoxResponse.Downloading -> DownloadState.Downloading(
                    it.record.url,
                    it.progress
                )
                is FileBoxResponse.Error -> DownloadState.Error(
                    url = it.record.url,
                    error = it.throwable
                )
                is FileBoxResponse.Started -> DownloadState.Started(it.record.url)
            }
        }.first {
            // Started and Downloading states are skipped. first stops collecting after the first
            // match.
            it is DownloadState.Completed || it is DownloadState.Error
        }
    }
}
