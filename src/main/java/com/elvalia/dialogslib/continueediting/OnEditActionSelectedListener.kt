package com.elvalia.dialogslib.continueediting

/**
 * What the user chose in the continue-editing dialog: another editor for the saved photo, keep it as saved, or share it.
 */
interface OnEditActionSelectedListener {
    /**
     * Each callback runs just before the dialog dismisses itself.
     */
    fun onEditActionSelected(editAction: EditAction)

    fun onSave()

    fun onShare()
}
