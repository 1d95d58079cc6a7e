package com.elvalia.maskeditlib.ui

import android.os.Parcelable
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.maskeditlib.ui.view.data.DrawingData
import kotlinx.parcelize.Parcelize

/**
 * What the mask editor opens with: the photo and mask files, the brush and the strokes of the
 * last edit (replayed on the mask, so a reopened editor goes on where it was left).
 */
@Parcelize
data class MaskEditFragmentRequestData(
    val imagePath: String?,
    val maskPath: String?,
    val brushType: BrushType,
    val brushOpacity: Float,
    val undoDrawings: List<DrawingData>,
    val redoDrawings: List<DrawingData>
) : Parcelable
