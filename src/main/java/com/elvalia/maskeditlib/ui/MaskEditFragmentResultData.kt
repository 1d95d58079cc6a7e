package com.elvalia.maskeditlib.ui

import android.graphics.Bitmap
import android.os.Parcelable
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.maskeditlib.ui.view.data.DrawingData
import kotlinx.parcelize.Parcelize

/**
 * The mask as the user left it in the mask editor (ALPHA_8, the photo's size), the file it is
 * saved in, and the brush and strokes to reopen the editor with.
 */
@Parcelize
data class MaskEditFragmentResultData(
    val maskBitmap: Bitmap?,
    val maskFilePath: String?,
    val brushType: BrushType,
    val brushOpacity: Float,
    val undoDrawings: List<DrawingData>,
    val redoDrawings: List<DrawingData>
) : Parcelable
