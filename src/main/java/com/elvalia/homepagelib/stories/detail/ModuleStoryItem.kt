/*
 * Parcelable pair of a drawable resource and a deep link URL. Both fields are written and read in
 * the same order: the int first, then the string.
 */
package com.elvalia.homepagelib.stories.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class ModuleStoryItem(
    @DrawableRes val storyItemRes: Int,
    val deepLinkUrl: String,
) : Parcelable {

    /**
     * Throws if the parcel holds a null string at this point.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(storyItemRes)
        parcel.writeString(deepLinkUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ModuleStoryItem> {
        override fun createFromParcel(parcel: Parcel): ModuleStoryItem {
            return ModuleStoryItem(parcel)
        }

        override fun newArray(size: Int): Array<ModuleStoryItem?> = arrayOfNulls(size)
    }
}
