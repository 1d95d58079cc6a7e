/*
 * Collects the files a poster needs into one FileBox request and returns the stream of responses
 * FileBox emits for it.
 */
package app.poster.files

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileRequest
import com.elvalia.imageposterlib.zalvevex.BaseData
import io.reactivex.Flowable

class PosterFileLoader(private val fileBox: FileBox) {

    fun loadPosterFiles(baseData: BaseData): Flowable<FileBoxResponse> {
        val dataItemList = arrayListOf<FileRequest>()
        // The background always comes first, then every foreground layer in order, and a null ACV
        // or LUT path is skipped. For example, two layers and neither path make three requests.
        dataItemList.add(FileRequest(baseData.backgroundData.url))
        baseData.foregroundLayers.forEach { dataItemList.add(FileRequest(it.url)) }
        baseData.acvFilePath?.let { dataItemList.add(FileRequest(it)) }
        baseData.lutFilePath?.let { dataItemList.add(FileRequest(it)) }
        val command = FileBoxRequest(dataItemList)
        return fileBox.get(command)
    }

}
