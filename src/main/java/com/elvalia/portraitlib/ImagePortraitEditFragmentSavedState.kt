/*
 * Holds the portrait edit screen's saved choice (portrait id, segmentation type, optional color)
 * and carries it through a Parcel. writeToParcel and SavedStateCreator must agree on field order:
 * the id string, then the segmentation type name, then a 0/1 flag followed by the color's own
 * parcel data when the flag is 1. createDefault supplies the starting state.
 */
package com.elvalia.portraitlib

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitColor

data class ImagePortraitEditFragmentSavedState(
    var portraitId: String?,
    var portraitSegmentationType: PortraitSegmentationType,
    var portraitColor: PortraitColor?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePortraitEditFragmentSavedState> =
            SavedStateCreator()

        fun createDefault() = ImagePortraitEditFragmentSavedState(
            portraitId = "Portrait1",
            portraitSegmentationType = PortraitSegmentationType.PORTRAIT_OVERLAY,
            portraitColor = null
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    class SavedStateCreator : Parcelable.Creator<ImagePortraitEditFragmentSavedState> {

        override fun createFromParcel(parcel: Parcel): ImagePortraitEditFragmentSavedState {

            val portraitId = parcel.readString()
            // The type travels as its enum name, so a null or unknown name makes this read throw
            // rather than fall back to a default.
            val portraitSegmentationType = PortraitSegmentationType.valueOf(parcel.readString()!!)
            // A flag of 0 means no color was written, so nothing more is read for it.
            val portraitColor = if (parcel.readInt() == 0) null else PortraitColor.CREATOR.createFromParcel(parcel)

            return ImagePortraitEditFragmentSavedState(
                portraitId,
                portraitSegmentationType,
                portraitColor
            )
        }

        override fun newArray(size: Int): Array<ImagePortraitEditFragmentSavedState?> {
            return arrayOfNulls(size)
        }
    }

    // A null state counts as matching
    fun matchesIdAndColor(state: ImagePortraitEditFragmentSavedState?): Boolean {
        return if (state == null) {
            true
        } else {
            // Segmentation type is not compared, so states that differ only there still match.
            portraitId == state.portraitId && portraitColor == state.portraitColor
        }
    }

    //write state
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(portraitId)
        parcel.writeString(portraitSegmentationType.name)

        val portraitColor = portraitColor
        if (portraitColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            portraitColor.writeToParcel(parcel, flags)
        }
    }
}
