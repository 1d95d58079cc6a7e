/*
 * Holds one palette colour as a hex string and parcels it as that single string, so a saved
 * background state can carry it.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color

import android.os.Parcelable
import android.os.Parcel
import model.GalleryFolderItemAllProvider

/**
 * A colour of the colour palette, as "#RRGGBB".
 */
data class ColorModel(val colorHex: String) : GalleryFolderItemAllProvider, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorHex)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorModel> {
            // Reads back the one string writeToParcel wrote and asserts it is non-null.
            override fun createFromParcel(parcel: Parcel) = ColorModel(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ColorModel>(size)
        }
    }
}
