/*
 * Starts one FileBox fetch per requested URL, in request order, and returns them merged by
 * DownloadCombiner into one stream of batch status.
 */
package filebox.download

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import downloadmodel.DownloadRequest
import downloadmodel.DownloadResult
import io.reactivex.Observable
import resource.DataResource

class FileDownloader2(
    private val fileBox: FileBox
) {

    fun download(downloadRequest: DownloadRequest): Observable<DataResource<DownloadResult>> {

        val fileDownloadList = arrayListOf<Observable<FileBoxResponse>>()
        for (downloadItem in downloadRequest.items) {
            // Converting each fetch to an Observable lets every source feed DownloadCombiner's
            // combineLatest.
            fileDownloadList.add(fileBox.get(FileBoxRequest(downloadItem.url)).toObservable())
        }

        return DownloadCombiner.combine(fileDownloadList)
    }
}
