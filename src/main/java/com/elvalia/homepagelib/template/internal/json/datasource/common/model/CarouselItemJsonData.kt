/*
 * Models carousel items decoded from JSON as a sealed hierarchy, where kotlinx.serialization
 * chooses the subclass from each @SerialName discriminator value. In every subclass that has
 * fields, deeplink is required and the rest default to null.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CarouselItemJsonData {

    @Serializable
    @SerialName("beforeafter")
    data class BeforeAfterImage(
        val deeplink: String,
        val mediaUriBefore: String? = null,
        val mediaUriAfter: String? = null,
        val placeholderMediaUri: String? = null,
        val animationType: String? = null,
    ) : CarouselItemJsonData()

    @Serializable
    @SerialName("animated")
    data class AnimatedImage(
        val deeplink: String,
        val mediaUri: String? = null,
        val placeholderUri: String? = null,
    ) : CarouselItemJsonData()

    @Serializable
    @SerialName("static")
    data class StaticImage(
        val deeplink: String,
        val mediaUri: String? = null,
        val placeholderUri: String? = null,
    ) : CarouselItemJsonData()

    @Serializable
    @SerialName("crosspromo")
    data class CrossPromo(
        val deeplink: String,
        val mediaUri: String? = null,
        val placeholderUri: String? = null,
    ) : CarouselItemJsonData()

    /**
     * Unlike its siblings, Ads is a plain class, so two instances with equal deeplinks are not
     * equal.
     */
    @Serializable
    @SerialName("ads")
    class Ads(
        val deeplink: String,
    ) : CarouselItemJsonData()

    @Serializable
    class Unknown : CarouselItemJsonData()
}
