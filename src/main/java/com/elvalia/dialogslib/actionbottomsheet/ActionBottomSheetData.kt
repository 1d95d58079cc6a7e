package com.elvalia.dialogslib.actionbottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the action bottom sheet shows (string resources; a subTitle of 0 hides it), whether it can
 * be cancelled, the key its result is sent under, and whether a native ad is shown in it.
 */
@Parcelize
data class ActionBottomSheetData(
    val title: Int,
    val subTitle: Int,
    val primaryBtnText: Int,
    val secondaryBtnText: Int,
    val isCancelable: Boolean,
    val requestKey: String,
    val showNativeAd: Boolean = false
) : Parcelable
