/*
 * Holds a palette gradient's orientation, two colours and id, and parcels all four so a saved
 * background state can carry it across recreation.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient

import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.os.Parcel
import model.GalleryFolderItemAllProvider

/**
 * A two-colour gradient of the gradient palette, running in the given orientation.
 */
data class GradientModel(
    val orientation: GradientDrawable.Orientation,
    val startColor: Int,
    val endColor: Int,
    val gradientId: String
) : GalleryFolderItemAllProvider, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The orientation travels as its enum name and is rebuilt with valueOf, which throws if
        // the name matches no constant.
        parcel.writeString(orientation.name)
        parcel.writeInt(startColor)
        parcel.writeInt(endColor)
        parcel.writeString(gradientId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GradientModel> {
            // Reads in the order written: name, start, end, id. Kotlin evaluates arguments left to
            // right, so the two readInt calls fill startColor then endColor.
            override fun createFromParcel(parcel: Parcel) = GradientModel(GradientDrawable.Orientation.valueOf(parcel.readString()!!), parcel.readInt(), parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<GradientModel>(size)
        }
    }
}
