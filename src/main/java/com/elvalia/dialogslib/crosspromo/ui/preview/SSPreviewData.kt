/*
 * Bundles a list of screenshots with the index to select first, for passing through a parcel. The
 * list is written as a count, then each item, then the index, and createFromParcel reads in that
 * exact order.
 */
package com.elvalia.dialogslib.crosspromo.ui.preview

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.dialogslib.crosspromo.ui.main.SSData

/**
 * Data for screenshot preview activity.
 *
 * @property ssDataList              list of screenshot data.
 * @property initialSelectedItemIndex initial selected item.
 */
data class SSPreviewData(
    val ssDataList: List<SSData> = arrayListOf(),
    val initialSelectedItemIndex: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(ssDataList.size)
        ssDataList.forEach {
            // Each item writes only its own fields with no type marker, so the reader must already
            // know the element type.
            it.writeToParcel(out, i)
        }
        out.writeInt(initialSelectedItemIndex)
    }

    companion object CREATOR : Parcelable.Creator<SSPreviewData> {
        override fun createFromParcel(parcel: Parcel): SSPreviewData {
            // Example: two screenshots give the sequence 2, id0, id1, index; the count sizes the
            // list and bounds the loop.
            val ssDataListSize = parcel.readInt()
            val list = ArrayList<SSData>(ssDataListSize)
            for (index in 0 until ssDataListSize) {
                list.add(SSData.createFromParcel(parcel))
            }
            // The index is read last, so it is correct only if each item consumed exactly its own
            // int.
            return SSPreviewData(
                list,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SSPreviewData?> = arrayOfNulls(size)
    }
}
