/*
 * Holds the slider's mode, progress and maxValue across view recreation, stored after the View
 * superstate. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.elvalia.imagesketchlib.slider

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class StartPointSliderState : View.BaseSavedState {

    var mode: StartPointSliderMode = StartPointSliderMode.DEFAULT
    var progress: Float = 0f
    var maxValue: Float = 100f

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)

        out.writeString(mode.name)
        out.writeFloat(progress)
        out.writeFloat(maxValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartPointSliderState> = object : Parcelable.Creator<StartPointSliderState> {
            override fun createFromParcel(source: Parcel): StartPointSliderState {
                return StartPointSliderState(source)
            }

            override fun newArray(size: Int): Array<StartPointSliderState?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(source: Parcel) : super(source) {
        // A null string falls back to DEFAULT, while an unknown name makes valueOf throw
        // IllegalArgumentException.
        mode = StartPointSliderMode.valueOf(source.readString() ?: "DEFAULT")
        progress = source.readFloat()
        maxValue = source.readFloat()
    }
}
