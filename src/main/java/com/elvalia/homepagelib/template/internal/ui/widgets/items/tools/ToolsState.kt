/*
 * Holds the state for a tools widget as a list of items, each here an icon entry with a deeplink,
 * an optional badge, an enabled flag and display styling. Badge is Parcelable: it writes its three
 * ints in a fixed order and rebuilds them through CREATOR.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools

import android.os.Parcel
import android.os.Parcelable
import common.state.ImageSource
import common.state.TextSource

data class ToolsState(
    val items: List<ToolItem>
) {

    /**
     * Sealed, so a when over ToolItem must cover Icon, its one subclass here.
     */
    sealed class ToolItem(
        open val id: Int,
        open val deeplink: String,
        open val badge: Badge?,
        open val enabled: Boolean
    ) {

        data class Icon(
            override val id: Int,
            override val deeplink: String,
            override val badge: Badge?,
            override val enabled: Boolean,
            val icon: ImageSource,
            val placeholderIcon: ImageSource,
            val iconTint: Int,
            val backgroundColor: Int,
            val text: TextSource,
            val textColor: Int,
            val textSize: Int
        ) : ToolItem(id, deeplink, badge, enabled)

    }

    data class Badge(val text: Int, val textColor: Int, val textBackground: Int) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(text)
            out.writeInt(textColor)
            out.writeInt(textBackground)
        }

        class BadgeCreator : Parcelable.Creator<Badge> {

            override fun createFromParcel(parcel: Parcel): Badge {
                // Reads must follow the write order (text, textColor, textBackground), or the
                // fields get swapped.
                return Badge(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Badge?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Badge> = BadgeCreator()
        }

    }

}
