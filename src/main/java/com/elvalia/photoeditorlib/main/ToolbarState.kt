package com.elvalia.photoeditorlib.main

import android.view.View

/**
 * The editor's toolbar: while a photo is being edited the history buttons work and the save button shows.
 */
data class ToolbarState(val isEditing: Boolean) {

    /**
     * INVISIBLE, not GONE, keeps the button's space, so the toolbar layout does not shift when
     * editing starts.
     */
    fun getSaveVisibility(): Int = if (isEditing) View.VISIBLE else View.INVISIBLE
}
