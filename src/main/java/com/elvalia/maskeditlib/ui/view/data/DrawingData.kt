package com.elvalia.maskeditlib.ui.view.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One brush stroke on the mask: its brush, its width and its points (x, y pairs in mask pixels).
 */
@Parcelize
data class DrawingData(
    val brushType: BrushType,
    val brushSize: Float,
    val points: FloatArray
) : Parcelable
