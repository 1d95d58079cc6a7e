/*
 * Writes its four fields to a Parcel in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.elvalia.imagemirrorlib.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * What ImageMirrorFragment keeps across a re-creation: the config of its lists and the file of its photo.
 */
data class ImageMirrorFragmentSavedState(
    val accentColorRes: Int,
    val iconFilterColorRes: Int,
    val selectedMirrorId: Int,
    val picturePath: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here must match the reads in createFromParcel, three ints and then the nullable
     * string; swapping two writes would mix up the colour resources or the id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(accentColorRes)
        out.writeInt(iconFilterColorRes)
        out.writeInt(selectedMirrorId)
        out.writeString(picturePath)
    }

    companion object CREATOR : Parcelable.Creator<ImageMirrorFragmentSavedState> {
        override fun createFromParcel(parcel: Parcel): ImageMirrorFragmentSavedState =
            ImageMirrorFragmentSavedState(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<ImageMirrorFragmentSavedState?> = arrayOfNulls(size)
    }
}
