package fxfile

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileRequest
import com.elvalia.imagefxlib.zalvevex.FXItem
import io.reactivex.Flowable

/**
 * The local store of remote FX images: FileBox downloads an FX's image once and keeps it.
 */
class FxFileLoader(private val fileBox: FileBox) {

    /**
     * With listOfNotNull, an FX without an fxPath makes a request with no files.
     */
    fun load(fx: FXItem): Flowable<FileBoxResponse> =
        fileBox.get(FileBoxRequest(listOfNotNull(fx.fxPath).map { FileRequest(it) }))
}
