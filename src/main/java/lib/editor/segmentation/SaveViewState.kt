package lib.editor.segmentation

import app.data.result.Resource
import lib.editor.segmentation.saver.SaveResult

/**
 * The save's state on the screen; null before anything is saved.
 */
class SaveViewState(val saveResult: Resource<SaveResult>?) {

    /**
     * A null result counts as not loading, so the save button stays enabled before the first save.
     */
    fun isLoading(): Boolean = saveResult?.isLoading == true
}
