/*
 * Carries crop screen options between components as a Parcelable. writeToParcel and
 * CropRequestCreator.createFromParcel must agree field by field: two flags as ints, the ratio
 * count followed by that many ratio names, the back-press flag, then the optional rectangle.
 */
package com.elvalia.croprectlib.data

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * By default the bitmap is cropped, no discard dialog is shown, every AspectRatio constant is
 * offered, the library handles back presses and no crop rectangle is preset.
 */
data class CropRequest(

    /**
     * This value represent whether crops bitmap or not.
     * */
    val shouldCropBitmap: Boolean = true,

    /**
     * Whether the discard dialog is shown.
     * */
    val showDiscardDialog: Boolean = false,

    /**
     * Specifies which aspect ratios to be used.
     * */
    val includedAspectRatios : List<AspectRatio> = AspectRatio.values().toList(),

    /**
     * Whether the app handles back presses itself instead of the crop library.
     * */
    val overrideBackPressed : Boolean = false,

    val bitmapCropRect: RectF? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldCropBitmap) 1 else 0)
        parcel.writeInt(if (showDiscardDialog) 1 else 0)
        // The count goes first so the reader knows how many names follow. An empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(includedAspectRatios.size)
        includedAspectRatios.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeInt(if (overrideBackPressed) 1 else 0)
        // A null rectangle is written as a null marker and read back as null.
        parcel.writeParcelable(bitmapCropRect, flags)
    }

    companion object {
        /**
         * Exposed as a static field, which is where the Parcelable machinery looks up the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CropRequest> = CropRequestCreator()
    }

    class CropRequestCreator : Parcelable.Creator<CropRequest> {
        override fun createFromParcel(parcel: Parcel): CropRequest {
            val shouldCropBitmap = (parcel.readInt() != 0)
            val showDiscardDialog = (parcel.readInt() != 0)
            val size = parcel.readInt()
            val includedAspectRatios = mutableListOf<AspectRatio>().apply {
                repeat(size) {
                    // Throws on a missing name or on a name that no longer matches a constant.
                    add(AspectRatio.valueOf(parcel.readString()!!))
                }
            }
            val overrideOnBackPressed = (parcel.readInt() != 0)
            val bitmapCropRect = parcel.readParcelable<RectF>(CropRequest::class.java.classLoader)
            return CropRequest(shouldCropBitmap, showDiscardDialog, includedAspectRatios, overrideOnBackPressed, bitmapCropRect)
        }

        override fun newArray(size: Int): Array<CropRequest?> {
            return arrayOfNulls(size)
        }
    }
}
