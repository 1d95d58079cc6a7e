/*
 * Builds a download stream for a Screen filter's file from filterScreenPath. Assets complete at
 * once with an Idle state. Other models are fetched through FileBox, moving from Progress(0f) to
 * Idle with the stored local path. A failure becomes an Error state followed by completion. Each
 * step mutates the same model instance and re-emits it, so the observable carries state changes
 * rather than new objects.
 */
package com.elvalia.filterdatalib.downloader.impl

import app.filter.FilterState
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import com.elvalia.filterdatalib.zalvevex.model.ScreenFilterModel
import filter.provider.FilterProvider
import io.reactivex.Observable

class ScreenFilterDetailDownloader(
    private val fileBox: FileBox
) : FilterProvider {

    override fun isSupported(filterModel: BaseFilterModel): Boolean {
        return filterModel is ScreenFilterModel
    }

    override fun getFilterStream(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel> {
        return Observable.create { o ->
            val filterModel = baseFilterModel as ScreenFilterModel
            // Assets skip the download entirely; a single Idle emission and completion end the
            // stream.
            if (filterModel.origin == Origin.ASSET) {
                filterModel.filterLoadingState = FilterState.Idle
                o.onNext(filterModel)
                o.onComplete()
            } else {
                fileBox
                    .get(FileBoxRequest(filterModel.filterScreenPath)).subscribe { resourceDownload ->
                        when {
                            // The when has no else branch, so any response type not handled here
                            // produces no emission.
                            resourceDownload is FileBoxResponse.Started -> {
                                // Zero is the only progress reported; the next state is Idle or
                                // Error.
                                filterModel.filterLoadingState =
                                    FilterState.Progress(0f)
                                o.onNext(filterModel)
                            }
                            resourceDownload is FileBoxResponse.Completed -> {
                                filterModel.filterLoadingState =
                                    FilterState.Idle
                                // Subscribers read this local file path from the model once the
                                // state is Idle.
                                filterModel.filterScreenFilePath =
                                    resourceDownload.record.filePath
                                o.onNext(filterModel)
                                o.onComplete()
                            }
                            resourceDownload is FileBoxResponse.Error -> {
                                // Failure is reported as data: the Error state holds the
                                // throwable, and onComplete follows instead of onError.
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
