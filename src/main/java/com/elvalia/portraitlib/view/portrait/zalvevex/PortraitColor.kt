package com.elvalia.portraitlib.view.portrait.zalvevex

import android.os.Parcel
import android.os.Parcelable

/**
 * A portrait colour: the gradient of the portrait overlay (inner) and the one of the background
 * around the person (outer).
 */
data class PortraitColor(
    val innerColor: PortraitGradient,
    val outerColor: PortraitGradient
) : Parcelable {

    /**
     * Names the colour in analytics: its inner and outer colours, e.g. "#ffffff_#ffffff-#76e9d6_#9faee6".
     */
    val uniqueId: String
        get() = innerColor.colorList.joinToString("_") + "-" + outerColor.colorList.joinToString("_")

    override fun describeContents() = 0

    /**
     * Inner is written first, then outer. createFromParcel reads them in that same order, so both
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        innerColor.writeToParcel(parcel, flags)
        outerColor.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PortraitColor> {
            override fun createFromParcel(parcel: Parcel) = PortraitColor(
                PortraitGradient.CREATOR.createFromParcel(parcel),
                PortraitGradient.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PortraitColor?> = arrayOfNulls(size)
        }
    }
}
