package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur

import android.os.Parcelable
import android.os.Parcel
import model.GalleryFolderItemAllProvider

/**
 * The blurred photo as background; blurLevel is how many times it is shrunk before being drawn.
 */
data class BlurModel(val blurLevel: Int = 8) : GalleryFolderItemAllProvider, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The only field written; createFromParcel reads it back with readInt.
        parcel.writeInt(blurLevel)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlurModel> {
            // blurLevel must stay above 0, since fitOnBackground divides the size by it.
            override fun createFromParcel(parcel: Parcel) = BlurModel(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<BlurModel>(size)
        }
    }
}
