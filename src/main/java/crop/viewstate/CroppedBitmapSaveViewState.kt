/*
 * Maps a cropped bitmap's save status to the visibility of a processing view and a done view,
 * which are always opposite, with only PROCESSING showing the first.
 */
package crop.viewstate

import android.view.View
import com.elvalia.croprectlib.data.SaveStatus

data class CroppedBitmapSaveViewState(
    val saveStatus: SaveStatus
) {
    fun processingVisibility(): Int {
        // This when has no else branch, so adding a SaveStatus value stops it compiling until the
        // new value is handled.
        return when (saveStatus) {
            SaveStatus.PROCESSING -> View.VISIBLE
            SaveStatus.DONE, SaveStatus.NONE -> View.GONE
        }
    }

    fun doneVisibility(): Int {
        return when (saveStatus) {
            SaveStatus.PROCESSING -> View.GONE
            SaveStatus.DONE, SaveStatus.NONE -> View.VISIBLE
        }
    }

    companion object
}
