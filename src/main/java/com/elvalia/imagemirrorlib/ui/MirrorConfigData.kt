/*
 * Parcelable mirror settings: accent and icon filter color resources plus the selected mirror id,
 * which defaults to 1. The factory builds them from saved state or from deep link data, falling
 * back to the defaults.
 */
package com.elvalia.imagemirrorlib.ui

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.deeplinklib.model.DeepLinkResult
import res.R

data class MirrorConfigData(
    val accentColorRes: Int = R.color.blue,
    val iconFilterColorRes: Int = R.color.blueLight,
    val selectedMirrorId: Int = 1
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, since all three are plain
        // ints and a swap would go unnoticed.
        out.writeInt(accentColorRes)
        out.writeInt(iconFilterColorRes)
        out.writeInt(selectedMirrorId)
    }

    companion object MirrorConfigFactory {

        fun fromSavedState(imageMirrorFragmentSavedState: ImageMirrorFragmentSavedState): MirrorConfigData {
            return MirrorConfigData(
                imageMirrorFragmentSavedState.accentColorRes,
                imageMirrorFragmentSavedState.iconFilterColorRes,
                imageMirrorFragmentSavedState.selectedMirrorId
            )
        }

        /**
         * A missing deep link gives the default config.
         */
        fun fromDeepLink(data: DeepLinkResult.MirrorDeepLinkData?): MirrorConfigData {
            if (data == null) {
                return MirrorConfigData()
            }

            val mirrorId = data.mirrorId
            val minMirrorId = 1
            val maxMirrorId = 48
            // Ids outside 1..48, or null, fall back to the defaults; for example 12 gives
            // selectedMirrorId 12 with the default colors, while 0 or 49 gives 1.
            return when (mirrorId) {
                in minMirrorId..maxMirrorId -> MirrorConfigData(selectedMirrorId = mirrorId!!)
                else -> MirrorConfigData()
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<MirrorConfigData> = MirrorConfigCreator()
    }

    class MirrorConfigCreator : Parcelable.Creator<MirrorConfigData> {
        override fun createFromParcel(parcel: Parcel): MirrorConfigData =
            MirrorConfigData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        /**
         * Array slots start as null.
         */
        override fun newArray(size: Int): Array<MirrorConfigData?> = arrayOfNulls(size)
    }

}
