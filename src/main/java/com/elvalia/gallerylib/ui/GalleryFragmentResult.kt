/*
 * Defines the results a gallery screen hands back: a cancellation, one picked item from the
 * camera, a custom gallery or a native gallery app, or a list of picked items. Each result is a
 * Parcelable that writes and reads its own fields by hand, so every writeToParcel must stay in the
 * same field order as the matching CREATOR's createFromParcel. Single selections write the Uri,
 * then an int flag, then the orientation only when the flag is 1, and NativeGallery adds its
 * selection app last. Cancelled is a single shared instance, and MultipleSelection writes a count
 * followed by each item's raw fields.
 */
package com.elvalia.gallerylib.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import kotlinx.parcelize.parcelableCreator

/**
 * Because this class and its Selected and SingleSelection branches are sealed, a when over a
 * result can cover Cancelled, Camera, CustomGallery, NativeGallery and MultipleSelection with no
 * else branch.
 */
sealed class GalleryFragmentResult : Parcelable {
    /**
     * Cancel result
     */
    class Cancelled private constructor() : GalleryFragmentResult() {
        companion object {
            /**
             * The constructor is private, so this is the only Cancelled object and unparcelling
             * returns it rather than a copy.
             */
            @JvmField
            val instance: Cancelled = Cancelled()

            @JvmField
            val CREATOR = object : Parcelable.Creator<Cancelled> {
                override fun newArray(size: Int): Array<Cancelled?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): Cancelled {
                    // Consumes the int written by writeToParcel so the parcel position moves past
                    // this result; the value itself is never checked.
                    parcel.readInt()
                    return instance
                }
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder int so that createFromParcel has something to consume; only the
            // read at the creator must stay paired with it.
            out.writeInt(1)
        }
    }

    /**
     * Selected result
     */
    sealed class Selected : GalleryFragmentResult() {
        /**
         * Single Selection result
         */
        sealed class SingleSelection(
            open val selectedUri: Uri,
            open val orientation: Int?
        ) : Selected() {

            /**
             * Single Selection result
             * @param selectedUri is selected item
             * @param orientation is selected item's orientation
             */
            data class Camera(
                override val selectedUri: Uri,
                override val orientation: Int? = null,
            ) : SingleSelection(selectedUri, orientation) {
                override fun describeContents(): Int = 0
                override fun writeToParcel(out: Parcel, flags: Int) {
                    with(out) {
                        writeParcelable(selectedUri, flags)
                        // The flag lets a null orientation survive the round trip: orientation 90
                        // writes 1 then 90, while null writes only 0 and no value.
                        if (orientation != null) {
                            writeInt(1)
                            writeInt(orientation)
                        } else {
                            writeInt(0)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Camera> {
                        override fun newArray(size: Int): Array<Camera?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): Camera {
                            // Kotlin evaluates arguments left to right, so the Uri is read first,
                            // then the flag, and the orientation int only if the flag is non-zero,
                            // matching the write order. The non-null assertion throws if the
                            // parcel holds a null Uri.
                            return Camera(
                                parcel.readParcelable(Camera::class.java.classLoader)!!,
                                if (parcel.readInt() == 0) null else parcel.readInt()
                            )
                        }
                    }
                }
            }

            /**
             * Single Selection result
             * @param selectedUri is selected item
             * @param orientation is selected item's orientation
             */
            data class CustomGallery(
                override val selectedUri: Uri,
                override val orientation: Int?
            ) : SingleSelection(selectedUri, orientation) {
                override fun describeContents(): Int = 0
                /**
                 * Uses the same layout as Camera: Uri, flag, then the optional orientation.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    with(out) {
                        writeParcelable(selectedUri, flags)
                        if (orientation != null) {
                            writeInt(1)
                            writeInt(orientation)
                        } else {
                            writeInt(0)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<CustomGallery> {
                        override fun newArray(size: Int): Array<CustomGallery?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): CustomGallery {
                            // Reads the Uri, then the flag, then the optional orientation, in the
                            // order writeToParcel wrote them.
                            return CustomGallery(
                                parcel.readParcelable(CustomGallery::class.java.classLoader)!!,
                                if (parcel.readInt() == 0) null else parcel.readInt()
                            )
                        }
                    }
                }
            }

            /**
             * Single Selection result
             * @param selectedUri is selected item
             * @param orientation is selected item's orientation
             * @param selectionApp is selected applications data
             */
            data class NativeGallery(
                override val selectedUri: Uri,
                override val orientation: Int? = null,
                val selectionApp: GallerySelectionApp
            ) : SingleSelection(selectedUri, orientation) {
                override fun describeContents(): Int = 0
                override fun writeToParcel(out: Parcel, flags: Int) {
                    with(out) {
                        writeParcelable(selectedUri, flags)
                        if (orientation != null) {
                            writeInt(1)
                            writeInt(orientation)
                        } else {
                            writeInt(0)
                        }
                        // Written after the orientation block, so it must be read as the third
                        // value.
                        writeParcelable(selectionApp, flags)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<NativeGallery> {
                        override fun newArray(size: Int): Array<NativeGallery?> {
                            return arrayOfNulls(size)
                        }

                        override fun createFromParcel(parcel: Parcel): NativeGallery {
                            // The reads go Uri, flag with its optional orientation, then
                            // selectionApp. A change in writeToParcel's order has to be repeated
                            // here, or later fields are read from the wrong position.
                            return NativeGallery(
                                parcel.readParcelable(NativeGallery::class.java.classLoader)!!,
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readParcelable(NativeGallery::class.java.classLoader)!!
                            )
                        }
                    }
                }
            }
        }


        /**
         * Multiple Selection result
         * @param selectedItems is list of selected items
         */
        data class MultipleSelection(
            val selectedItems: List<MediaUriData>
        ) : Selected() {

            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    // The count goes first so the reader knows how many records follow; an empty
                    // list writes only 0.
                    writeInt(selectedItems.size)
                    selectedItems.forEach {
                        // Each item writes its fields straight into this parcel, with no class
                        // name in front, so the reader must already know every record is a
                        // MediaUriData.
                        it.writeToParcel(this, flags)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MultipleSelection> {
                    override fun newArray(size: Int): Array<MultipleSelection?> {
                        return arrayOfNulls(size)
                    }

                    override fun createFromParcel(parcel: Parcel): MultipleSelection {
                        // Reads the count written first and presizes the list to it.
                        val size = parcel.readInt()
                        val items = ArrayList<MediaUriData>(size)
                        // Reads exactly size records in order, so a count of 3 gives three items.
                        // Each record is decoded with the MediaUriData creator obtained through
                        // parcelableCreator.
                        repeat(size) {
                            items.add(parcelableCreator<MediaUriData>().createFromParcel(parcel))
                        }
                        return MultipleSelection(items)
                    }
                }
            }
        }
    }
}
