/*
 * Turns a tone-curve filter model into one whose curve file is local, and reports progress as a
 * stream that re-emits the same model object. isSupported accepts only ToneCurveFilterModel, and
 * getFilterStream casts to it without checking, so callers should check support first.
 * Asset-origin models complete at once as Idle. Other models subscribe to fileBox.get and map each
 * response onto filterLoadingState before re-emitting. A failure ends the stream normally with an
 * Error state rather than through onError.
 */
package com.elvalia.filterdatalib.downloader.impl

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import com.elvalia.filterdatalib.zalvevex.model.ToneCurveFilterModel
import io.reactivex.Observable
import filter.provider.FilterProvider
import app.filter.FilterState

/**
 * Downloader for [ToneCurveFilterModel].
 */
class ToneCurveFilterDetailDownloader(private val fileBox: FileBox) : FilterProvider {
    /**
     * Whether the filter supported or not by this downloader.
     */
    override fun isSupported(filterModel: BaseFilterModel): Boolean {
        return filterModel is ToneCurveFilterModel
    }

    /**
     * Downloads the curve file.
     * Makes it local.
     * Emits the updated filter model.
     */
    override fun getFilterStream(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel> {
        // Observable.create defers all work, including the download, until something subscribes,
        // and each subscription starts a new request.
        return Observable.create { emitter ->

            val toneCurveFilterModel = baseFilterModel as ToneCurveFilterModel

            // Asset-origin models are not downloaded: there is one Idle emission, then completion.
            if (toneCurveFilterModel.origin == Origin.ASSET) {
                toneCurveFilterModel.filterLoadingState = FilterState.Idle
                emitter.onNext(toneCurveFilterModel)
                emitter.onComplete()
                return@create
            }

            // Generate FileRequest from filter urls
            val fileRequest = FileBoxRequest(
                toneCurveFilterModel.filterCurvePath
            )

            // Start downloading filter.
            fileBox.get(fileRequest).subscribe { quFileBoxResponse ->
                when (quFileBoxResponse) {
                    is FileBoxResponse.Started, is FileBoxResponse.Downloading -> {
                        // Started and Downloading both report Progress(0f), and no fraction is
                        // read from the response, so the emitted progress stays at zero until
                        // completion.
                        toneCurveFilterModel.filterLoadingState = FilterState.Progress(0f)
                        emitter.onNext(toneCurveFilterModel)
                    }
                    is FileBoxResponse.Completed -> {
                        // Send Completed response.
                        // All good nothing to worry.
                        toneCurveFilterModel.filterLoadingState = FilterState.Idle
                        // The local path is stored before emitting, so subscribers that see Idle
                        // can already read the downloaded file path.
                        toneCurveFilterModel.filterCurveFilePath =
                            quFileBoxResponse.record.filePath
                        emitter.onNext(toneCurveFilterModel)
                        emitter.onComplete()
                    }
                    is FileBoxResponse.Error -> {
                        // A failed download is emitted as an Error state followed by onComplete,
                        // so subscribers must inspect filterLoadingState instead of relying on
                        // onError.
                        toneCurveFilterModel.filterLoadingState =
                            FilterState.Error(quFileBoxResponse.throwable)
                        emitter.onNext(toneCurveFilterModel)
                        emitter.onComplete()
                    }
                    else -> {}
                }
            }
        }
    }
}
