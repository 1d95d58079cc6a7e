/*
 * Holds the background configuration as up to four optional model objects plus an optional texture
 * id, and round-trips it through an Android Parcel. Writing emits, for each model in a fixed
 * order, an int flag (0 absent, 1 present) followed by that model's own parcel data, then the
 * texture id string. The parcel constructor reads the same sequence back, so the two must change
 * together. activeModel and getModelClass choose the first non-null model by the same priority:
 * gradient, blur, color, single color.
 */
package com.elvalia.imagefitlib

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TextureModel
import model.GalleryFolderItemAllProvider

/**
 * Class that holds the saved **essential** data which is used to configure the background.
 */
data class BackgroundModelSavedState(
    val gradientModel: GradientModel? = null,
    val blurModel: BlurModel? = null,
    val colorModel: ColorModel? = null,
    val singleColorModel: SingleColorModel? = null,
    val textureId: String? = null
) : Parcelable {

    /**
     * Returns the first non-null model in priority order; textureId is not consulted, so a state
     * holding only a texture id yields null through the final singleColorModel branch.
     */
    val activeModel: GalleryFolderItemAllProvider?
        get() = when {
            gradientModel != null -> {
                gradientModel
            }
            blurModel != null -> {
                blurModel
            }
            colorModel != null -> {
                colorModel
            }
            else -> {
                singleColorModel
            }
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a flag of 0 means absent, and
     * any other value means that model's data follows and is read by its CREATOR. Reordering
     * either side would misread every later field.
     */
    constructor(parcel: Parcel) : this(
        gradientModel = when {
            parcel.readInt() == 0 -> {
                null
            }
            else -> {
                GradientModel.CREATOR.createFromParcel(parcel)
            }
        },
        blurModel = when {
            parcel.readInt() == 0 -> {
                null
            }
            else -> {
                BlurModel.CREATOR.createFromParcel(parcel)
            }
        },
        colorModel = when {
            parcel.readInt() == 0 -> {
                null
            }
            else -> {
                ColorModel.CREATOR.createFromParcel(parcel)
            }
        },
        singleColorModel = when {
            parcel.readInt() == 0 -> {
                null
            }
            else -> {
                SingleColorModel.CREATOR.createFromParcel(parcel)
            }
        },
        textureId = parcel.readString()
    )

    /**
     * Example: with only blurModel set, the parcel holds 0, then 1 and the blur data, then 0, 0,
     * and finally textureId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when {
            gradientModel == null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                gradientModel.writeToParcel(parcel, flags)
            }
        }
        when {
            blurModel == null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                blurModel.writeToParcel(parcel, flags)
            }
        }
        when {
            colorModel == null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                colorModel.writeToParcel(parcel, flags)
            }
        }
        when {
            singleColorModel == null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                singleColorModel.writeToParcel(parcel, flags)
            }
        }
        // Written last and may be null; readString returns null for it on the reading side.
        parcel.writeString(textureId)
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike activeModel, falls back to TextureModel when only textureId is set, and to Any when
     * nothing is set; a state with both a gradient and a texture id reports GradientModel.
     */
    fun getModelClass(): Class<*> {
        return when {
            gradientModel != null -> {
                GradientModel::class.java
            }
            blurModel != null -> {
                BlurModel::class.java
            }
            colorModel != null -> {
                ColorModel::class.java
            }
            singleColorModel != null -> {
                SingleColorModel::class.java
            }
            textureId != null -> {
                TextureModel::class.java
            }
            else -> {
                Any::class.java
            }
        }
    }

    /**
     * Named CREATOR so that Android's Parcelable mechanism finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<BackgroundModelSavedState> {
        override fun createFromParcel(parcel: Parcel): BackgroundModelSavedState {
            return BackgroundModelSavedState(parcel)
        }

        /**
         * The caller fills the null slots.
         */
        override fun newArray(size: Int): Array<BackgroundModelSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
