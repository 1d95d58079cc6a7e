package com.elvalia.photoeditorlib.main

import android.content.Context
import androidx.core.content.ContextCompat
import com.elvalia.photoeditorlib.R

/**
 * Whether an undo and a redo step are available; each history button is tinted after its own flag.
 */
data class HistoryViewState(val isUndoAvailable: Boolean, val isRedoAvailable: Boolean) {

    fun getUndoTint(context: Context): Int = tint(context, isUndoAvailable)

    fun getRedoTint(context: Context): Int = tint(context, isRedoAvailable)

    /**
     * Resolves the colour from resources on each call: the active colour when the step is
     * available, the passive one otherwise.
     */
    private fun tint(context: Context, available: Boolean): Int = ContextCompat.getColor(
        context,
        if (available) R.color.photo_editor_lib_history_active else R.color.photo_editor_lib_history_passive
    )
}
