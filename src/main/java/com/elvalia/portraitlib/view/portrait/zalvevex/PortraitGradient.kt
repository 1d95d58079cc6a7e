/*
 * A Parcelable gradient of hex colour strings and an angle, written and read by hand.
 */
package com.elvalia.portraitlib.view.portrait.zalvevex

import android.os.Parcel
import android.os.Parcelable

/**
 * A gradient as hex colours in order and its angle in degrees.
 */
data class PortraitGradient(
    val colorList: ArrayList<String>,
    val angle: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the list, then the angle. createFromParcel must read them in that same order, because
     * PortraitColor packs two gradients back to back in one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(colorList)
        parcel.writeInt(angle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PortraitGradient> {
            override fun createFromParcel(parcel: Parcel): PortraitGradient {
                val colors = ArrayList<String>()
                parcel.readStringList(colors)
                return PortraitGradient(colors, parcel.readInt())
            }

            override fun newArray(size: Int): Array<PortraitGradient?> = arrayOfNulls(size)
        }
    }
}
