/*
 * Parcelable snapshot of a TransformView's mode and transform, written and read field by field in
 * one fixed order, so writeToParcel and the Parcel constructor must change together.
 */
package com.elvalia.imagetransformlib.ui.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import com.elvalia.imagetransformlib.ui.TransformationType

class TransformViewState : View.BaseSavedState {

    var transformType = TransformationType.HORIZONTAL
    var horizontalSkew: FloatArray = FloatArray(8)
    var verticalSkew: FloatArray = FloatArray(8)
    var rotationScale = 1f
    var degree = 0f
    var translateX = 0f
    var translateY = 0f
    var rotationDeg = 0f

    constructor(source: Parcel) : super(source) {
        // A missing name falls back to HORIZONTAL; an unknown one makes valueOf throw.
        this.transformType = TransformationType.valueOf(source.readString() ?: "HORIZONTAL")
        this.degree = source.readFloat()
        // readFloatArray fills the existing 8-element array and throws if the written length
        // differs.
        source.readFloatArray(this.horizontalSkew)
        source.readFloatArray(this.verticalSkew)
        this.translateX = source.readFloat()
        this.translateY = source.readFloat()
        this.rotationDeg = source.readFloat()
        this.rotationScale = source.readFloat()
    }

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The superclass state is written first, matching the base constructor, which reads it
        // first.
        super.writeToParcel(out, flags)
        out.writeString(this.transformType.name)
        out.writeFloat(this.degree)
        out.writeFloatArray(this.horizontalSkew)
        out.writeFloatArray(this.verticalSkew)
        out.writeFloat(this.translateX)
        out.writeFloat(this.translateY)
        out.writeFloat(this.rotationDeg)
        out.writeFloat(this.rotationScale)
    }

    companion object {
        /**
         * The Parcelable framework finds this field by name to rebuild the state.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransformViewState> {
            override fun createFromParcel(source: Parcel): TransformViewState {
                return TransformViewState(source)
            }

            override fun newArray(size: Int): Array<TransformViewState?> = arrayOfNulls(size)
        }
    }
}
