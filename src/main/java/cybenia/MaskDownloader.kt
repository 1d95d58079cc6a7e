/*
 * Turns one mask item into a FileBox request and returns whatever FileBox.get gives back. When the
 * download URL is null, a request is still sent, but with an empty file list.
 */
package cybenia

import com.elvalia.doubleexposurelib.zalvevex.MaskItem
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileRequest

class MaskDownloader(
    private val fileBox: FileBox
) {

    fun downloadMask(maskItem: MaskItem) = run {

        val listOfSelected = arrayListOf<FileRequest>()

        maskItem.downloadUrl?.let {
            listOfSelected.add(FileRequest(it))
        }

        val fileBoxRequest = FileBoxRequest(
            listOfSelected
        )

        fileBox.get(fileBoxRequest)
    }
}
