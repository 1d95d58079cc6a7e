/*
 * Holds a text shadow's horizontal and vertical offsets with the allowed range for each, and moves
 * them across Parcel boundaries by writing and reading the four fields in one fixed order.
 */
package com.elvalia.texteditorlib.ui.data.model.shadow

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.texteditorlib.ui.data.Range

data class TextStyleShadowPositionData(
    val shadowHorizontalValue: Float = 0f,
    val shadowHorizontalRange: Range = Range(-10f, 10f),
    val shadowVerticalValue: Float = 0f,
    val shadowVerticalRange: Range = Range(-10f, 10f)) : Parcelable {

    /**
     * Writes horizontal value, horizontal range, vertical value, vertical range; createFromParcel
     * reads them back in exactly this sequence, so changing the order on one side only would
     * assign bytes to the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(shadowHorizontalValue)
        shadowHorizontalRange.writeToParcel(parcel, flags)
        parcel.writeFloat(shadowVerticalValue)
        shadowVerticalRange.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins both values with no separator, e.g. 1.5 and -2.0 give "1.5-2.0".
     */
    fun getShadowSummary() = "$shadowHorizontalValue$shadowVerticalValue"

    companion object CREATOR : Parcelable.Creator<TextStyleShadowPositionData> {
        override fun createFromParcel(parcel: Parcel): TextStyleShadowPositionData {
            return TextStyleShadowPositionData(
                parcel.readFloat(),
                Range.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                Range.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TextStyleShadowPositionData?> {
            return arrayOfNulls(size)
        }
    }

}
