package com.elvalia.texteditorlib.ui.fragment

import android.graphics.Bitmap

/**
 * What the text editor hands to its host on apply: the photo with the texts drawn in.
 */
data class TextEditorResultData(val bitmap: Bitmap?)
