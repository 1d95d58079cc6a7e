/*
 * Carries a collection's id, folder name, new flag and optional country-code list across Android
 * Parcel boundaries. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.elvalia.stickerlibdata.data.common.model

import android.os.Parcel
import android.os.Parcelable

data class CollectionMetadata(
    val collectionId: Int,
    val collectionFolderName: String = "",
    val isNew: Boolean = false,
    val exclusiveCountryCodes: List<String>? = arrayListOf()
) : Parcelable {

    /**
     * A null country-code list written out is read back as null, not as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(collectionId)
        parcel.writeString(collectionFolderName)
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        parcel.writeByte(if (isNew) 1 else 0)
        parcel.writeStringList(exclusiveCountryCodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionMetadata> {
        override fun createFromParcel(parcel: Parcel): CollectionMetadata {
            return CollectionMetadata(parcel)
        }

        override fun newArray(size: Int): Array<CollectionMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
