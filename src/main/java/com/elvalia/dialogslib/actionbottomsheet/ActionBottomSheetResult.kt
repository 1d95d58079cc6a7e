package com.elvalia.dialogslib.actionbottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The button the user pressed in the action bottom sheet.
 */
sealed class ActionBottomSheetResult : Parcelable {
    /**
     * Sealed: an exhaustive when over the result names both buttons.
     */
    @Parcelize
    object PrimaryBtnClick : ActionBottomSheetResult()

    @Parcelize
    object SecondaryBtnClick : ActionBottomSheetResult()
}
