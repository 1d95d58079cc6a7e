package filebox.download

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import downloadmodel.DownloadRequest
import downloadmodel.DownloadResult
import gp.n_2
import resource.DataResource

class FileDownloader2(
    private val fileBox: FileBox
) {

    /**
     * Starts one file request per item in request order; the combined stream keeps that order in
     * its result items.
     */
    fun download(downloadRequest: DownloadRequest): n_2<DataResource<DownloadResult>> {

        val fileDownloadList = arrayListOf<n_2<FileBoxResponse>>()
        for (downloadItem in downloadRequest.items) {
            fileDownloadList.add(fileBox.get(FileBoxRequest(downloadItem.url)).C())
        }

        return DownloadCombiner.combine(fileDownloadList)
    }
}
