/*
 * Builds a download stream for a LookUp filter's LUT file and reports progress by mutating the
 * same model instance and re-emitting it. Asset-origin models finish at once. Others request
 * filterLutPath from FileBox and map each response to a FilterState. A failed download is emitted
 * as an Error state followed by normal completion, not as onError.
 */
package com.elvalia.filterdatalib.downloader.impl

import app.filter.FilterState
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.LookUpFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import filter.provider.FilterProvider
import io.reactivex.Observable

class LookUpFilterDetailDownloader(
    private val fileBox: FileBox
) : FilterProvider {

    override fun isSupported(filterModel: BaseFilterModel): Boolean {
        return filterModel is LookUpFilterModel
    }

    override fun getFilterStream(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel> {
        return Observable.create { o ->
            val filterModel = baseFilterModel as LookUpFilterModel
            // Asset filters need no download, so the model is emitted as Idle and the stream
            // completes without calling FileBox.
            if (filterModel.origin == Origin.ASSET) {
                filterModel.filterLoadingState = FilterState.Idle
                o.onNext(filterModel)
                o.onComplete()
            } else {
                fileBox
                    .get(FileBoxRequest(filterModel.filterLutPath)).subscribe { resourceDownload ->
                        when {
                            // Only these three response types emit anything; any other
                            // FileBoxResponse is ignored by the when.
                            resourceDownload is FileBoxResponse.Started -> {
                                // The only progress value emitted is 0; the state moves straight
                                // from 0 to Idle when the download completes.
                                filterModel.filterLoadingState = FilterState.Progress(0f)
                                o.onNext(filterModel)
                            }
                            resourceDownload is FileBoxResponse.Completed -> {
                                filterModel.filterLoadingState = FilterState.Idle
                                // The Idle emission below carries this local path to the
                                // subscriber.
                                filterModel.filterLutFilePath =
                                    resourceDownload.record.filePath
                                o.onNext(filterModel)
                                o.onComplete()
                            }
                            resourceDownload is FileBoxResponse.Error -> {
                                // Completing after the Error emission means subscribers see the
                                // failure as a state, not as a terminal error.
                                filterModel.filterLoadingState = FilterState.Error(error = resourceDownload.throwable)
                                o.onNext(filterModel)
                                o.onComplete()
                            }
                        }
                    }
            }
        }
    }
}
