/*
 * Carries one cross-promotion entry, a short app name and an application id, through Android
 * parcels; writeToParcel writes the two strings in field order and CREATOR reads them back in that
 * same order.
 */
package com.elvalia.dialogslib.crosspromo.ui.main

import android.os.Parcel
import android.os.Parcelable

/**
 * Cross promo item data.
 *
 * @property shortAppName        app short name.
 * @property applicationId       app application id.
 */
data class DialogslibCrossPromoData(
    val shortAppName: String,
    val applicationId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(shortAppName)
        out.writeString(applicationId)
    }

    companion object CREATOR : Parcelable.Creator<DialogslibCrossPromoData> {
        /**
         * Both reads are asserted non-null, so a parcel with a null string in either slot throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): DialogslibCrossPromoData = DialogslibCrossPromoData(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DialogslibCrossPromoData?> = arrayOfNulls(size)
    }
}
