package cache

import com.elvalia.duotonelib.model.ItemDataModel
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileRequest
import io.reactivex.Flowable

/**
 * Keeps the downloaded files of remote duotone items in the file box: the first request downloads
 * the item's file, later ones answer from the box.
 */
class ItemCache(private val myFileBox: FileBox) {

    fun get(item: ItemDataModel): Flowable<FileBoxResponse> {
        // An item with a null url yields a request that lists no files.
        return myFileBox.get(FileBoxRequest(listOfNotNull(item.url?.let { FileRequest(it) })))
    }
}
