package storage

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileRequest
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitItem
import io.reactivex.Flowable

/**
 * Downloads a remote portrait's overlay image through FileBox (kept on disk for later runs).
 */
class PortraitStorage(private val fileBox: FileBox) {
    fun loadPortrait(portrait: PortraitItem): Flowable<FileBoxResponse> {
        val requests = arrayListOf<FileRequest>()
        // A portrait without a URL adds no request, so FileBox receives an empty request list.
        portrait.portraitUrl?.let { requests.add(FileRequest(it)) }
        return fileBox.get(FileBoxRequest(requests))
    }
}
