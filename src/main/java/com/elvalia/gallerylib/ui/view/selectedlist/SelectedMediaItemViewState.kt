/*
 * Describes one entry in the selected-media strip: an id, a content uri and an optional
 * orientation. Equality covers all three fields, and Parcelable support is written by hand.
 * Instances made through the companion get a fresh random UUID, so two items for the same uri are
 * still unequal. Placeholders are ordinary instances marked by their uri and orientation values.
 */
package com.elvalia.gallerylib.ui.view.selectedlist

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

class SelectedMediaItemViewState(
    val id: String,
    val uri: Uri,
    val orientation: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Two items with different ids are unequal even when their uri and orientation match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedMediaItemViewState) return false
        if (id != other.id) return false
        if (uri != other.uri) return false
        if (orientation != other.orientation) return false
        return true
    }

    /**
     * Uses the same three fields as equals, and a null orientation adds 0, so equal items always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + (orientation?.hashCode() ?: 0)
        return result
    }

    // Placeholder items carry an empty uri and orientation -99
    val isPlaceholder: Boolean
        get() = (uri == Uri.EMPTY && orientation == -99)

    override fun toString(): String {
        return "SelectedMediaItemViewState(id=$id, uri=$uri, orientation=$orientation)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(uri, flags)
        // A 0/1 flag is written before the orientation so that null survives the round trip. For a
        // null orientation only the flag is written.
        if (orientation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(orientation)
        }
    }

    class ItemCreator : Parcelable.Creator<SelectedMediaItemViewState> {
        /**
         * Reads in exactly the order writeToParcel wrote: id, uri, flag, then orientation only
         * when the flag is non-zero. Constructor arguments are evaluated left to right, which
         * keeps that order.
         */
        override fun createFromParcel(parcel: Parcel): SelectedMediaItemViewState {
            return SelectedMediaItemViewState(
                parcel.readString()!!,
                parcel.readParcelable(SelectedMediaItemViewState::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectedMediaItemViewState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedMediaItemViewState> = ItemCreator()

        /**
         * Each call makes a new id, so selecting the same uri twice gives two unequal items.
         */
        fun create(
            uri: Uri,
            orientation: Int?
        ): SelectedMediaItemViewState {
            return SelectedMediaItemViewState(
                id = UUID.randomUUID().toString(),
                uri = uri,
                orientation = orientation
            )
        }

        /**
         * Placeholders also get unique ids, so several of them in one list stay distinct under
         * equals.
         */
        fun createPlaceholder(): SelectedMediaItemViewState {
            return SelectedMediaItemViewState(
                id = UUID.randomUUID().toString(),
                uri = Uri.EMPTY,
                orientation = -99
            )
        }
    }
}
