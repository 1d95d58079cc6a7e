/*
 * Holds the selected items along with the minimum and maximum selection counts. It parcels them in
 * a fixed order: the item count, each item, then minCount and maxCount. ListCreator reads them
 * back in the same order, so the writer and reader must change together.
 */
package com.elvalia.gallerylib.ui.view.selectedlist

import android.os.Parcel
import android.os.Parcelable

data class SelectedMediaListViewState(
    val uris: List<SelectedMediaItemViewState>,
    val minCount: Int,
    val maxCount: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "SelectedMediaListViewState(uris=$uris, minCount=$minCount, maxCount=$maxCount)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(uris.size)
        uris.forEach {
            // Items are written inline through their own writeToParcel, without a class name, so
            // reading has to go directly through the item CREATOR.
            it.writeToParcel(out, flags)
        }
        out.writeInt(minCount)
        out.writeInt(maxCount)
    }

    class ListCreator : Parcelable.Creator<SelectedMediaListViewState> {
        override fun createFromParcel(parcel: Parcel): SelectedMediaListViewState {
            val itemCount = parcel.readInt()
            val itemList = ArrayList<SelectedMediaItemViewState>(itemCount)
            repeat(itemCount) {
                itemList.add(SelectedMediaItemViewState.CREATOR.createFromParcel(parcel))
            }
            // minCount is read before maxCount because named arguments are evaluated in the order
            // they are written here.
            return SelectedMediaListViewState(
                uris = itemList,
                minCount = parcel.readInt(),
                maxCount = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectedMediaListViewState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedMediaListViewState> = ListCreator()
    }
}
