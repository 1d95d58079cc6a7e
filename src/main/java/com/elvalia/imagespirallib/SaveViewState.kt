package com.elvalia.imagespirallib

import com.elvalia.imagespirallib.saver.SaveResult

/**
 * The save's state on the screen; null before anything is saved.
 */
class SaveViewState(val saveResult: Resource<SaveResult>?) {

    /**
     * False for a null result, and for success or error.
     */
    fun isSaving(): Boolean = saveResult?.isLoading() == true
}
