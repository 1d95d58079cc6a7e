/*
 * Describes the content of one feature item as a closed set of three variants. Each variant
 * carries the shared id, deeplink, enabled flag and optional badge, plus its own image and text
 * sources.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features

import android.os.Parcelable
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import kotlinx.parcelize.Parcelize
import common.state.ImageSource
import common.state.TextSource

/**
 * Sealed, so a when over a state can cover AnimatedImage, StaticImage and BeforeAfterImage without
 * an else branch. The base properties are open, so each data class redeclares them as its own
 * constructor fields and gets them in equals and copy.
 */
sealed class FeatureState(
    open val id: Int,
    open val deeplink: String,
    open val enabled: Boolean,
    open val badge: Badge?
) {

    @Parcelize
    data class Badge(
        val text: Int,
        val textColor: Int,
        val textBackground: Int
    ) : Parcelable

    /**
     * Has the same fields as StaticImage, so the two are told apart only by their type.
     */
    data class AnimatedImage(
        override val id: Int,
        override val deeplink: String,
        override val enabled: Boolean,
        override val badge: Badge?,
        val mediaState: ImageSource,
        val placeholderMediaState: ImageSource,
        val textState: TextSource
    ) : FeatureState(id, deeplink, enabled, badge)

    data class StaticImage(
        override val id: Int,
        override val deeplink: String,
        override val enabled: Boolean,
        override val badge: Badge?,
        val mediaState: ImageSource,
        val placeholderMediaState: ImageSource,
        val textState: TextSource
    ) : FeatureState(id, deeplink, enabled, badge)

    /**
     * Holds separate before and after images in place of a single mediaState, paired with an
     * animationType.
     */
    data class BeforeAfterImage(
        override val id: Int,
        override val deeplink: String,
        override val enabled: Boolean,
        override val badge: Badge?,
        val placeholderMediaState: ImageSource,
        val mediaStateBefore: ImageSource,
        val mediaStateAfter: ImageSource,
        val textState: TextSource,
        val animationType: BeforeAfterAnimationType
    ) : FeatureState(id, deeplink, enabled, badge)

}
