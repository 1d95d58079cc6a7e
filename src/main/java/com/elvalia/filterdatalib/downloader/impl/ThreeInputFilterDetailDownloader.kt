package com.elvalia.filterdatalib.downloader.impl

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileRequest
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import com.elvalia.filterdatalib.zalvevex.model.ThreeInputFilterModel
import io.reactivex.Observable
import filter.provider.FilterProvider
import app.filter.FilterState

/**
 * Downloader for [ThreeInputFilterModel].
 */
class ThreeInputFilterDetailDownloader(private val fileBox: FileBox) : FilterProvider {
    /**
     * Whether the filter supported or not by this downloader.
     */
    override fun isSupported(filterModel: BaseFilterModel): Boolean {
        return filterModel is ThreeInputFilterModel
    }

    /**
     * Downloads the front and back input files.
     * Makes them local.
     * Emits the updated filter model.
     */
    override fun getFilterStream(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel> {
        // The cast below assumes callers first checked isSupported; any other model type throws
        // ClassCastException here.
        return Observable.create { emitter ->
            val threeInputFilterModel =
                baseFilterModel as ThreeInputFilterModel

            // Asset filters are bundled with the app, so they skip any download and go straight to
            // the idle state.
            if (threeInputFilterModel.origin == Origin.ASSET) {
                threeInputFilterModel.filterLoadingState = FilterState.Idle
                emitter.onNext(threeInputFilterModel)
                emitter.onComplete()
                return@create
            }

            // Set Filter Loading State.
            // When we start downloading, filter's state is progress 0.
            threeInputFilterModel.filterLoadingState = FilterState.Progress(0f)
            // The progress value emitted here stays at zero; no further progress is reported for
            // the batch download.
            emitter.onNext(threeInputFilterModel)

            // Generate FileRequest from filter urls
            val fileRequests = mutableListOf<FileRequest>()
            fileRequests.add(FileRequest(threeInputFilterModel.frontInputPath))
            fileRequests.add(FileRequest(threeInputFilterModel.backInputPath))

            // Generate FileBoxRequest
            val multiFileRequest = FileBoxRequest(fileRequests)

            // Start downloading filter.
            fileBox.get(multiFileRequest)
                .subscribe { quFileBoxResponse ->
                    when (quFileBoxResponse) {
                        is FileBoxResponse.Completed -> {
                            // Update filters file paths according to downloaded data.
                            quFileBoxResponse.records.forEach { quFileBoxResultResponse ->
                                when (quFileBoxResultResponse.url) {
                                    // File paths are matched back to the model by source path, so
                                    // the front and back results can arrive in any order.
                                    threeInputFilterModel.frontInputPath -> {
                                        threeInputFilterModel.frontInputFilePath =
                                            quFileBoxResultResponse.filePath
                                    }
                                    // If the front and back paths are equal, the first branch
                                    // always wins and the back file path is never set.
                                    threeInputFilterModel.backInputPath -> {
                                        threeInputFilterModel.backInputFilePath =
                                            quFileBoxResultResponse.filePath
                                    }
                                }
                            }

                            // Send Completed response.
                            // All good nothing to worry.
                            threeInputFilterModel.filterLoadingState = FilterState.Idle
                            emitter.onNext(threeInputFilterModel)
                            emitter.onComplete()
                        }

                        is FileBoxResponse.Error -> {
                            // The Error response carries an error here and ends the stream with an
                            // error state instead of signalling a stream failure.
                            threeInputFilterModel.filterLoadingState =
                                FilterState.Error(quFileBoxResponse.throwable)
                            emitter.onNext(threeInputFilterModel)
                            emitter.onComplete()
                        }

                        else -> {}
                    }
                }
        }
    }
}
