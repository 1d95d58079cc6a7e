/*
 * Builds a FileBoxRequest from a BackgroundItem's background URL and returns the Flowable that
 * fileBox.get produces for it.
 */
package app.background

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileRequest
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem
import io.reactivex.Flowable

class BackgroundRepository(
    private val fileBox: FileBox,
) {
    fun fetchBackground(background: BackgroundItem): Flowable<FileBoxResponse> {
        val list: MutableList<FileRequest> = ArrayList()
        val backgroundUrl = background.backgroundUrl
        // A null URL adds nothing, so fileBox.get is still called, just with an empty request
        // list.
        if (backgroundUrl != null) {
            list.add(
                FileRequest(
                    backgroundUrl,
                )
            )
        }

        val patterns = FileBoxRequest(list)
        return fileBox.get(patterns)
    }
}
