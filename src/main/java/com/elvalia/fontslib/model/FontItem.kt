package com.elvalia.fontslib.model

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One font of the catalogue: fontUri is "assets://path" for a font in the app or a file path on
 * the content server. The typeface is loaded later and is not parcelled.
 */
data class FontItem(
    @SerializedName(value = "fontId") val fontId: String,
    @SerializedName(value = "fontUri") val fontUri: String,
    @SerializedName(value = "availableType") val availableType: AvailableType = AvailableType.FREE,
    @SerializedName(value = "displayListType") val displayListType: DisplayListType = DisplayListType.MAIN,
    @Transient var typeFace: Typeface? = null,
    @Transient var downloaded: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel: id, uri, availableType, displayListType,
     * downloaded; typeFace is not written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fontId)
        out.writeString(fontUri)
        // Written as enum names and read back with valueOf, which throws for an unknown name.
        out.writeString(availableType.name)
        out.writeString(displayListType.name)
        out.writeInt(if (downloaded) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FontItem> = object : Parcelable.Creator<FontItem> {
            // typeFace comes back null, so a restored item loads its typeface again.
            override fun createFromParcel(parcel: Parcel): FontItem = FontItem(
                parcel.readString()!!, parcel.readString()!!,
                AvailableType.valueOf(parcel.readString()!!), DisplayListType.valueOf(parcel.readString()!!),
                null, parcel.readInt() == 1
            )

            override fun newArray(size: Int): Array<FontItem?> = arrayOfNulls(size)
        }
    }
}
