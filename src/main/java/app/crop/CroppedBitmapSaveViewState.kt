/*
 * Maps the crop save status to two visibilities, so the done control and the processing indicator
 * are never shown at the same time.
 */
package app.crop

import android.view.View
import com.elvalia.croppylib.data.SaveStatus

internal data class CroppedBitmapSaveViewState(val saveStatus: SaveStatus) {

    fun getDoneVisibility() = when (saveStatus) {
        SaveStatus.DONE,
        SaveStatus.NONE -> View.VISIBLE
        SaveStatus.PROCESSING -> View.GONE
    }

    fun getProcessingVisibility() = when (saveStatus) {
        SaveStatus.DONE,
        SaveStatus.NONE -> View.GONE
        SaveStatus.PROCESSING -> View.VISIBLE
    }

    companion object
}
