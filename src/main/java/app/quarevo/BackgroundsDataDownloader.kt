/*
 * Asks FileBox for a background's file and returns the resulting Flowable. The request names the
 * background URL as its only file, or has no files when backgroundUrl is null.
 */
package app.quarevo

import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileRequest
import com.elvalia.imagedriplib.view.background.zalvevex.BackgroundItem
import io.reactivex.Flowable

class BackgroundsDataDownloader(
    private val fileBox: FileBox,
) {

    fun fetchBackground(background: BackgroundItem): Flowable<FileBoxResponse> {
        val filePatternList = mutableListOf<FileRequest>()
        background.backgroundUrl?.let { url ->
            filePatternList.add(FileRequest(url))
        }
        val request = FileBoxRequest(filePatternList)
        return fileBox.get(request)
    }
}
