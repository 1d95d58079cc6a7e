/*
 * Describes a market group of fonts, which Gson reads from JSON and which Android carries between
 * components as a Parcelable. writeToParcel and Creator must read and write the fields in the same
 * order, because a Parcel has no field names. The font list is the only field Gson skips, yet it
 * still travels in the parcel.
 */
package com.elvalia.fontslib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The transient marker keeps Gson from reading or writing fontItemList, so the list must be set
 * after parsing.
 */
data class MarketItem(@SerializedName(value = "marketGroupId") val marketGroupId: String,
                      @SerializedName(value = "marketGroupName") val marketGroupName: String,
                      @SerializedName(value = "marketAvailableType") val marketAvailableType: AvailableType,
                      @SerializedName(value = "marketGroupPreviewImage") val marketGroupPreviewImage: String,
                      @SerializedName(value = "marketDetailCoverImage") val marketDetailCoverImage: String,
                      @SerializedName(value = "marketDetailImages") val marketDetailImages: List<String>,
                      @SerializedName(value = "marketGroupItemIds") val marketGroupItemIds: List<String>,
                      @Transient var fontItemList: List<FontItem>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(marketGroupId)
            writeString(marketGroupName)
            // The enum goes in by its name and comes back through valueOf, so renaming a constant
            // breaks parcels written before the rename.
            writeString(marketAvailableType.name)
            writeString(marketGroupPreviewImage)
            writeString(marketDetailCoverImage)
            writeStringList(marketDetailImages)
            writeStringList(marketGroupItemIds)
            // A count is written ahead of the items, so a list of two fonts becomes 2 and then two
            // FontItem records.
            writeInt(fontItemList.size)
            for (pack in fontItemList) {
                pack.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<MarketItem> {
        /**
         * Each read happens in the same order as the writes in writeToParcel. The non-null
         * assertions throw if a parcel holds null strings or lists.
         */
        override fun createFromParcel(parcel: Parcel): MarketItem = MarketItem(
                parcel.readString()!!, parcel.readString()!!,
                AvailableType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.run {
                    // Reads the count written first, then rebuilds that many FontItem records
                    // through FontItem's own CREATOR.
                    val count = readInt()
                    val itemList = ArrayList<FontItem>(count)
                    for (i in 0 until count) {
                        itemList.add(FontItem.CREATOR.createFromParcel(this))
                    }
                    itemList
                }
        )

        override fun newArray(size: Int): Array<MarketItem?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * Android finds a Parcelable's creator through this static CREATOR field, and JvmField
         * exposes it as one.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MarketItem> = MarketItem.Creator()

    }

}
