/*
 * Carries an image path, an optional cached-copy path, an item id and a size limit, and writes
 * them to a Parcel so the request can be passed between Android components.
 */
package com.elvalia.imageposterlib.ui

import android.os.Parcel
import android.os.Parcelable

data class ImagePosterRequestData(
    var itemId: String?,
    val filePath: String,
    var cacheFilePath: String?,
    val maxSize: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(filePath)
        parcel.writeString(cacheFilePath)
        parcel.writeInt(maxSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagePosterRequestData> {
        /**
         * Reads fields in the exact order writeToParcel writes them; filePath is asserted
         * non-null, so a mismatched parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): ImagePosterRequestData {
            return ImagePosterRequestData(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImagePosterRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
