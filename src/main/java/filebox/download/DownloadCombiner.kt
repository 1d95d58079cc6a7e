/*
 * Merges the latest response of each file download into one DataResource that describes the whole
 * batch. Whenever any source emits, combineLatest passes apply the newest response from every
 * source. Those responses become an overall status, a mean progress and a per-file item list, and
 * the reported error is taken from those items. Instances are made only through combine.
 */
package filebox.download

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.japperlib.data.Status
import downloadmodel.DownloadItemState
import downloadmodel.DownloadResult
import io.reactivex.Observable
import io.reactivex.functions.Function
import resource.DataResource

class DownloadCombiner private constructor() : Function<Array<Any>, DataResource<DownloadResult>> {

    override fun apply(t: Array<Any>): DataResource<DownloadResult> {
        // combineLatest hands over plain objects, so each one is cast; an element that is not a
        // FileBoxResponse throws ClassCastException.
        val response = t.map { it as FileBoxResponse }

        val status = computeStatus(response)
        val progress = computeProgress(response)
        val items = buildItems(response, progress)

        val error = findError(items)

        val downloadResult = when (status) {
            Status.LOADING -> DataResource.loading(items)
            Status.SUCCESS -> DataResource.success(items)
            // The status is ERROR only when some response is an Error, and buildItems turns each
            // such response into an Error item, so findError has one to return.
            Status.ERROR -> DataResource.error(items, error!!)
        }

        return downloadResult
    }

    // The last failed item's error is reported.
    private fun findError(items: DownloadResult): Throwable? {
        var error: Throwable? = null
        for (item in items.items) {
            if (item is DownloadItemState.Error) {
                error = item.error
            }
        }

        return error
    }

    // Loading wins over error, error wins over success.
    private fun computeStatus(response: List<FileBoxResponse>): Status {
        val statusList = response.map {
            when (it) {
                is FileBoxResponse.Completed -> Status.SUCCESS
                is FileBoxResponse.Error -> Status.ERROR
                is FileBoxResponse.Downloading -> Status.LOADING
                is FileBoxResponse.Started -> Status.LOADING
            }
        }

        // Example: Completed, Error and Downloading give LOADING, while Completed and Error give
        // ERROR.
        val statusResultType = when {
            statusList.any { it == Status.LOADING } -> Status.LOADING
            statusList.any { it == Status.ERROR } -> Status.ERROR
            else -> Status.SUCCESS
        }
        return statusResultType
    }

    /**
     * Items keep the order of the sources, and a Started response becomes Loading with zero
     * progress.
     */
    private fun buildItems(response: List<FileBoxResponse>, progress: Float): DownloadResult {
        val items = response.map {
            when (it) {
                is FileBoxResponse.Completed -> DownloadItemState.Success(it.record.url, it.record.filePath)
                is FileBoxResponse.Error -> DownloadItemState.Error(it.record.url, it.throwable)
                is FileBoxResponse.Downloading -> DownloadItemState.Loading(it.record.url, it.progress)
                is FileBoxResponse.Started -> DownloadItemState.Loading(it.record.url, 0f)
            }
        }

        return DownloadResult(items, progress)
    }

    private fun computeProgress(response: List<FileBoxResponse>): Float {
        // A failed file counts as finished. Example: Completed, Error, Downloading at 0.5 and
        // Started give (1 + 1 + 0.5 + 0) / 4 = 0.625.
        val progress = response.map {
            when (it) {
                is FileBoxResponse.Completed -> 1f
                is FileBoxResponse.Error -> 1f
                is FileBoxResponse.Downloading -> it.progress
                is FileBoxResponse.Started -> 0f
            }
        }.sum() / response.size
        return progress
    }

    companion object {
        fun combine(fileDownloadList: List<Observable<FileBoxResponse>>): Observable<DataResource<DownloadResult>> {
            // combineLatest emits nothing until every download has emitted at least once. An empty
            // list gives an observable that completes without emitting.
            return Observable.combineLatest(fileDownloadList, DownloadCombiner())
        }
    }
}
