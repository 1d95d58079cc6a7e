/*
 * Carries AngleView's scroll offset, its three parked angles, the active and last notified angles
 * and the active TransformationType across recreation, on top of the View superclass state. The
 * values follow the superclass data as a fixed sequence, so writeToParcel and the Parcel
 * constructor must keep the same order and types.
 */
package com.elvalia.imagetransformlib.ui.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.elvalia.imagetransformlib.ui.TransformationType
import com.elvalia.imagetransformlib.ui.TransformationType.HORIZONTAL

class AngleViewState : View.BaseSavedState {

    var scrollOffset = 0f
    var horizontalAngle = 0.0
    var verticalAngle = 0.0
    var rotateAngle = 0.0
    var currentAngle = 0.0
    var lastNotifiedAngle = 0.0
    var transformationType = HORIZONTAL

    constructor(source: Parcel) : super(source) {
        scrollOffset = source.readFloat()
        horizontalAngle = source.readDouble()
        verticalAngle = source.readDouble()
        rotateAngle = source.readDouble()
        currentAngle = source.readDouble()
        lastNotifiedAngle = source.readDouble()
        // Stored by enum name: a null string falls back to HORIZONTAL, and an unknown name makes
        // valueOf throw.
        transformationType = source.readString()?.let { TransformationType.valueOf(it) } ?: HORIZONTAL
    }

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeFloat(scrollOffset)
        out.writeDouble(horizontalAngle)
        out.writeDouble(verticalAngle)
        out.writeDouble(rotateAngle)
        out.writeDouble(currentAngle)
        out.writeDouble(lastNotifiedAngle)
        out.writeString(transformationType.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AngleViewState> = object : Parcelable.Creator<AngleViewState> {

            override fun createFromParcel(source: Parcel): AngleViewState {
                return AngleViewState(source)
            }

            override fun newArray(size: Int): Array<AngleViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
