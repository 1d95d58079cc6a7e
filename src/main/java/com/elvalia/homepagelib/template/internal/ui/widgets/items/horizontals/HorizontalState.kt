/*
 * Holds the immutable state for a horizontal row of items: a list of items plus an optional style
 * carrying a single height value. Each item is one of three sealed variants (animated image,
 * before/after image with an animation type, or static image), and all of them share an id,
 * deeplink, enabled flag, optional badge and three color ints through the sealed base. Badge is
 * the only Parcelable type here: writeToParcel writes its three ints and BadgeCreator reads them
 * back in the same order to rebuild it.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import common.state.ImageSource
import common.state.TextSource

/**
 * As a data class, equality and copy compare items element by element and in list order.
 */
data class HorizontalState(
    val items: List<HorizontalItem>,
    val style: Style?
) {
    data class Style(
        val heightInPixel: Int
    )

    data class Badge(
        val text: Int,
        val textColor: Int,
        val textBackground: Int
    ) : Parcelable {
        companion object {
            /**
             * JvmField exposes CREATOR as a static field on Badge, which is where the Android
             * Parcelable machinery looks for it; without the annotation it would sit behind a
             * companion getter.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Badge> = BadgeCreator()
        }

        override fun describeContents(): Int {
            // Returns 0 because only plain ints are written, with no file descriptors.
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Write order must match the read order in createFromParcel; because all three fields
            // are Int, a swapped order would not throw but would silently mix values.
            out.writeInt(text)
            out.writeInt(textColor)
            out.writeInt(textBackground)
        }

        class BadgeCreator : Parcelable.Creator<Badge> {

            override fun createFromParcel(`in`: Parcel): Badge {
                // Kotlin evaluates named arguments in call-site order, so the reads run text,
                // textColor, textBackground, matching the writes.
                return Badge(
                    text = `in`.readInt(),
                    textColor = `in`.readInt(),
                    textBackground = `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<Badge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Sealed, so a when over an item needs exactly these three branches; each subclass overrides
     * the open base properties with its own constructor vals and passes the same values up.
     */
    sealed class HorizontalItem(
        open val id: Int,
        open val deeplink: String,
        open val enabled: Boolean,
        open val badge: Badge?,
        open val itemBackgroundColor: Int,
        open val textBackgroundColor: Int,
        open val textColor: Int
    ) {

        /**
         * Animated image data of item.
         */
        data class AnimatedImage(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            override val badge: Badge?,
            override val itemBackgroundColor: Int,
            override val textBackgroundColor: Int,
            override val textColor: Int,
            val mediaState: ImageSource,
            val placeholderMediaState: ImageSource,
            val textState: TextSource
        ) : HorizontalItem(
            id,
            deeplink,
            enabled,
            badge,
            itemBackgroundColor,
            textBackgroundColor,
            textColor
        )

        /**
         * Before/after image data of item.
         */
        data class BeforeAfterImage(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            override val badge: Badge?,
            override val itemBackgroundColor: Int,
            override val textBackgroundColor: Int,
            override val textColor: Int,
            val placeholderMediaState: ImageSource,
            val mediaStateBefore: ImageSource,
            val mediaStateAfter: ImageSource,
            val textState: TextSource,
            val animationType: BeforeAfterAnimationType
        ) : HorizontalItem(
            id,
            deeplink,
            enabled,
            badge,
            itemBackgroundColor,
            textBackgroundColor,
            textColor
        )

        /**
         * Static image data of item.
         */
        data class StaticImage(
            override val id: Int,
            override val deeplink: String,
            override val enabled: Boolean,
            override val badge: Badge?,
            override val itemBackgroundColor: Int,
            override val textBackgroundColor: Int,
            override val textColor: Int,
            val mediaState: ImageSource,
            val placeholderMediaState: ImageSource,
            val textState: TextSource
        ) : HorizontalItem(
            id,
            deeplink,
            enabled,
            badge,
            itemBackgroundColor,
            textBackgroundColor,
            textColor
        )
    }
}
