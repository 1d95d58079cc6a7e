package app.drip.files

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxMultiRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.SelectedPatterns
import com.elvalia.imagedriplib.view.drip.zalvevex.DripItem
import gp.g_2

class DripDataDownloader(private val fileBox: FileBox) {

    /**
     * Builds one multi-request from the drip and shadow URLs; a null URL is skipped, so with both
     * null the request is empty.
     */
    fun loadDripFiles(drip: DripItem): g_2<FileBoxResponse> {
        val dripItemList = arrayListOf<SelectedPatterns>()
        drip.dripUrl?.let { dripItemList.add(SelectedPatterns(it)) }
        drip.shadowUrl?.let { dripItemList.add(SelectedPatterns(it)) }

        val command = FileBoxMultiRequest(dripItemList)
        return fileBox.get(command)
    }
}
