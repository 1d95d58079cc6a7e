/*
 * Saves and restores a crop view's transform matrix, crop rectangle, aspect ratio and aspect mode
 * as part of the view's saved state. writeToParcel writes these after the parent state. The Parcel
 * constructor reads them back in the same order: nine matrix floats, the rectangle, the ratio
 * name, then the mode name.
 */
package com.elvalia.croprectlib.cropview

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

class CropViewState : View.BaseSavedState {

    /**
     * Scratch buffer for the 3x3 matrix that both reading and writing fill. It can therefore lag
     * behind later changes made to matrix.
     */
    val matrixValues = FloatArray(9)

    var matrix = Matrix()
    var cropRect = RectF()

    var aspectRatio: AspectRatio = AspectRatio.ASPECT_FREE
    var aspectMode: AspectMode = AspectMode.FREE

    //<editor-fold desc="Java support">

    companion object {
        @JvmField val CREATOR: Creator<CropViewState> = object : Creator<CropViewState> {
            override fun createFromParcel(source: Parcel): CropViewState {
                return CropViewState(source)
            }

            override fun newArray(size: Int): Array<CropViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Parcelable">

    constructor(superState: Parcelable) : super(superState)

    constructor(parcel: Parcel) : super(parcel) {
        // Holds the default ratio so that a null stored name falls back to it.
        val ratioSnapShot = aspectRatio
        parcel.readFloatArray(matrixValues)
        matrix.setValues(matrixValues)
        cropRect.readFromParcel(parcel)

        // valueOf throws if the stored name no longer matches a constant.
        aspectRatio = AspectRatio.valueOf(parcel.readString() ?: ratioSnapShot.name)
        aspectMode = AspectMode.valueOf(parcel.readString() ?: AspectMode.FREE.name)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        matrix.getValues(matrixValues)
        out.writeFloatArray(matrixValues)
        cropRect.writeToParcel(out, flags)
        out.writeString(aspectRatio.name)
        out.writeString(aspectMode.name)
    }
    //</editor-fold>
}
