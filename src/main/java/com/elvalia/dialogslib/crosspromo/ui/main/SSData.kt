/*
 * Wraps one drawable resource id for a screenshot so it can travel in a parcel as a single int.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * Screenshot data.
 *
 * @property drawableId drawable id for screenshot image.
 */
data class SSData(
    @DrawableRes val drawableId: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(drawableId)
    }

    companion object CREATOR : Parcelable.Creator<SSData> {
        /**
         * Reads exactly one int, matching writeToParcel, which lets SSPreviewData read items one
         * after another from a shared parcel.
         */
        override fun createFromParcel(parcel: Parcel): SSData = SSData(
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<SSData?> = arrayOfNulls(size)
    }
}
