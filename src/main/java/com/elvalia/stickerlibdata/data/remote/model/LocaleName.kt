/*
 * Pairs a lang string with a collection name and makes the pair Parcelable, writing lang then
 * collectionName and reading them back in that same order.
 */
package com.elvalia.stickerlibdata.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class LocaleName(val lang: String, val collectionName: String) : Parcelable {

    /**
     * A null string read from the parcel becomes an empty string, so both fields are never null
     * after a round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, p1: Int) = parcel.run {
        writeString(lang)
        writeString(collectionName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocaleName> {

        override fun createFromParcel(parcel: Parcel): LocaleName = LocaleName(parcel)

        override fun newArray(size: Int): Array<LocaleName?> = arrayOfNulls(size)
    }
}
