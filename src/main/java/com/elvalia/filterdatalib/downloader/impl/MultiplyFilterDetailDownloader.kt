/*
 * Builds a download stream for a Multiply filter's file from filterMultiplyPath. It follows the
 * same state sequence as the other detail downloaders: an immediate Idle for assets, otherwise
 * Progress(0f) on start and Idle with the local path on completion. On failure it emits an Error
 * state and completes. The one model instance is mutated and emitted at each step, so every
 * subscriber sees the same object.
 */
package com.elvalia.filterdatalib.downloader.impl

import app.filter.FilterState
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.MultiplyFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import filter.provider.FilterProvider
import io.reactivex.Observable

class MultiplyFilterDetailDownloader(
    private val fileBox: FileBox
) : FilterProvider {

    override fun isSupported(filterModel: BaseFilterModel): Boolean {
        return filterModel is MultiplyFilterModel
    }

    override fun getFilterStream(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel> {
        return Observable.create { o ->
            val filterModel = baseFilterModel as MultiplyFilterModel
            // Asset-origin models already have their data, so FileBox is never asked and the
            // stream ends after one Idle emission.
            if (filterModel.origin == Origin.ASSET) {
                filterModel.filterLoadingState = FilterState.Idle
                o.onNext(filterModel)
                o.onComplete()
            } else {
                fileBox
                    .get(FileBoxRequest(filterModel.filterMultiplyPath)).subscribe { resourceDownload ->
                        when {
                            // Responses other than Started, Completed and Error produce no
                            // emission and leave the stream open.
                            resourceDownload is FileBoxResponse.Started -> {
                                // Progress stays at 0 for the whole download; no intermediate
                                // values are reported.
                                filterModel.filterLoadingState =
                                    FilterState.Progress(0f)
                                o.onNext(filterModel)
                            }
                            resourceDownload is FileBoxResponse.Completed -> {
                                filterModel.filterLoadingState =
                                    FilterState.Idle
                                // The path stored from the FileBox record is what the completed
                                // emission hands downstream.
                                filterModel.filterMultiplyFilePath =
                                    resourceDownload.record.filePath
                                o.onNext(filterModel)
                                o.onComplete()
                            }
                            resourceDownload is FileBoxResponse.Error -> {
                                // The throwable is kept inside the state, and the stream then
                                // completes normally instead of calling onError.
                                filterModel.filterLoadingState =
                                    FilterState.Error(
                                        error = resourceDownload.throwable
                                    )
                                o.onNext(filterModel)
                                o.onComplete()
                            }
                        }
                    }
            }
        }
    }
}
