/*
 * Holds a maximum face count as a Parcelable value, and equality and hashing use only that count.
 * The parcel format is a single int. Writing and reading the parcel must stay in step so a config
 * survives the round trip.
 */
package com.elvalia.gallerylib.data.common.model

import android.os.Parcel
import android.os.Parcelable

class FaceDetectionConfig(val maxFaceCount: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceDetectionConfig) return false
        return maxFaceCount == other.maxFaceCount
    }

    override fun hashCode(): Int {
        return maxFaceCount.hashCode()
    }

    override fun toString(): String {
        return "FaceDetectionConfig(maxFaceCount=$maxFaceCount)"
    }

    /**
     * The count is the only value written, and createFromParcel reads it back as the first int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maxFaceCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaceDetectionConfig> =
            object : Parcelable.Creator<FaceDetectionConfig> {
                override fun createFromParcel(parcel: Parcel): FaceDetectionConfig {
                    return FaceDetectionConfig(
                        maxFaceCount = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<FaceDetectionConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
