/*
 * Carries a category id, a list of collection metadata, a display type and a span count between
 * Android components. It does this by writing them into a Parcel and rebuilding them in the same
 * field order.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model

import android.os.Parcel
import android.os.Parcelable

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata

data class CollectionFragmentArguments(
    val categoryId: String,
    val collectionMetadataList: List<CollectionMetadata>,
    val displayType: String,
    val spanCount: Int
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string becomes an
     * empty string, and a null list becomes an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createTypedArrayList(CollectionMetadata.CREATOR) ?: ArrayList(),
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeTypedList(collectionMetadataList)
        parcel.writeString(displayType)
        parcel.writeInt(spanCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): CollectionFragmentArguments {
            return CollectionFragmentArguments(parcel)
        }

        override fun newArray(size: Int): Array<CollectionFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }
}
