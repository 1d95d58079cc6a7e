package com.elvalia.filterdatalib.downloader.impl

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxResult
import com.elvalia.filebox.core.FileRequest
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import com.elvalia.filterdatalib.zalvevex.model.ToneCurveFilterModel
import gp.n_2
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
    override fun getFilterStream(baseFilterModel: BaseFilterModel): n_2<BaseFilterModel> {
        return n_2.q { emitter ->

            val toneCurveFilterModel = baseFilterModel as ToneCurveFilterModel

            // Asset tone curves are bundled locally, so no download is needed before going idle.
            if (toneCurveFilterModel.origin == Origin.ASSET) {
                toneCurveFilterModel.filterLoadingState = FilterState.Idle
                emitter.b(toneCurveFilterModel)
                emitter.onComplete()
                return@q
            }

            // Generate FileRequest from filter urls
            val fileRequest = FileRequest(
                toneCurveFilterModel.filterCurvePath
            )

            // Start downloading filter.
            fileBox.download(fileRequest).v { quFileBoxResponse ->
                when (quFileBoxResponse) {
                    is FileBoxResult.Progress -> {
                        // Every progress event re-emits the same model with progress fixed at
                        // zero, so subscribers may see many identical emissions.
                        toneCurveFilterModel.filterLoadingState = FilterState.Progress(0f)
                        emitter.b(toneCurveFilterModel)
                    }
                    is FileBoxResult.Completed -> {
                        // Send Completed response.
                        // All good nothing to worry.
                        toneCurveFilterModel.filterLoadingState = FilterState.Idle
                        // The local file path is stored before emitting so subscribers receive a
                        // model that is ready to load.
                        toneCurveFilterModel.filterCurveFilePath =
                            quFileBoxResponse.file.filePath
                        emitter.b(toneCurveFilterModel)
                        emitter.onComplete()
                    }
                    is FileBoxResult.Error -> {
                        // Download failures are emitted as an error state followed by completion,
                        // so the stream itself never errors.
                        toneCurveFilterModel.filterLoadingState =
                            FilterState.Error(quFileBoxResponse.error)
                        emitter.b(toneCurveFilterModel)
                        emitter.onComplete()
                    }
                    else -> {}
                }
            }
        }
    }
}
