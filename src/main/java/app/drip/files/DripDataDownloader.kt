/*
 * Builds one FileBox request from a drip item's URLs and returns the stream of responses that
 * FileBox emits for it.
 */
package app.drip.files

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileRequest
import com.elvalia.imagedriplib.view.drip.zalvevex.DripItem
import io.reactivex.Flowable

class DripDataDownloader(private val fileBox: FileBox) {

    fun loadDripFiles(drip: DripItem): Flowable<FileBoxResponse> {
        val dripItemList = arrayListOf<FileRequest>()
        // The drip URL is added before the shadow URL, and each null URL is skipped, so the
        // request holds zero, one or two files.
        drip.dripUrl?.let { dripItemList.add(FileRequest(it)) }
        drip.shadowUrl?.let { dripItemList.add(FileRequest(it)) }

        val command = FileBoxRequest(dripItemList)
        return fileBox.get(command)
    }
}
