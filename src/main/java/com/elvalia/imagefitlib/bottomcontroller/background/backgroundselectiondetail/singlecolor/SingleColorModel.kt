/*
 * Holds the one fixed colour of its own selection entry as a hex string and parcels it as that
 * single string for the saved background state.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor

import android.os.Parcelable
import android.os.Parcel
import model.GalleryFolderItemAllProvider

/**
 * One fixed colour with its own entry in the selection (white), as "#RRGGBB".
 */
data class SingleColorModel(val colorHex: String) : GalleryFolderItemAllProvider, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorHex)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SingleColorModel> {
            // Reads back the one string writeToParcel wrote and asserts it is non-null.
            override fun createFromParcel(parcel: Parcel) = SingleColorModel(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SingleColorModel>(size)
        }
    }
}
