/*
 * Holds a StickerCategory's id, index and collection metadata along with display fields, and moves
 * them through an Android Parcel. The Parcel constructor and writeToParcel must handle the fields
 * in the same order, because Parcel reads are positional and reordering one side shifts every
 * later field.
 */
package com.elvalia.stickerlibdata.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

data class RemoteStickerCategory(override val categoryId: Int,
                                 override val collectionMetadataList: List<CollectionMetadata>,
                                 override val categoryIndex: Int,
                                 val categoryName: String,
                                 val iconUrl: String,
                                 val displayType: String,
                                 val spanCount: Int,
                                 val ABGroup: List<String>?,
                                 val availableAppTypes: List<String>?) : StickerCategory, Parcelable {

    /**
     * A missing metadata list becomes an empty list and missing strings become empty strings, but
     * ABGroup and availableAppTypes come back null when they were written as null, matching their
     * nullable types.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.createTypedArrayList(CollectionMetadata) ?: arrayListOf(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, p1: Int) = parcel.run {
        writeInt(categoryId)
        writeTypedList(collectionMetadataList)
        writeInt(categoryIndex)
        writeString(categoryName)
        writeString(iconUrl)
        writeString(displayType)
        writeInt(spanCount)
        // writeStringList accepts a null list and records it, so a null ABGroup survives the round
        // trip unchanged.
        writeStringList(ABGroup)
        writeStringList(availableAppTypes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RemoteStickerCategory> {

        override fun createFromParcel(parcel: Parcel): RemoteStickerCategory = RemoteStickerCategory(parcel)

        override fun newArray(size: Int): Array<RemoteStickerCategory?> = arrayOfNulls(size)
    }
}
