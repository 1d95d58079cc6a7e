/*
 * A parcelable min–max pair. writeToParcel writes min then max, and createFromParcel reads them
 * back in that same order, which the two must keep.
 */
package com.elvalia.texteditorlib.ui.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A slider's range, from min to max.
 */
data class Range(val min: Float, val max: Float) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(min)
        parcel.writeFloat(max)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Range> {
        override fun createFromParcel(parcel: Parcel): Range = Range(parcel.readFloat(), parcel.readFloat())

        override fun newArray(size: Int): Array<Range?> = arrayOfNulls(size)
    }
}
