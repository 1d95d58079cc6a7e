/*
 * Feature items decode as a sealed kotlinx.serialization hierarchy: the class discriminator value
 * "static", "animated" or "beforeafter" picks the subclass, and only deeplink is required.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class FeaturesItemJsonData {

    /**
     * Same fields as AnimatedImage; only the discriminator value tells them apart.
     */
    @SerialName("static")
    @Serializable
    data class StaticImage(
        val deeplink: String,
        val mediaUri: String? = null,
        val placeholderMediaUri: String? = null,
        val hasBadge: Boolean? = null
    ) : FeaturesItemJsonData()

    @SerialName("animated")
    @Serializable
    data class AnimatedImage(
        val deeplink: String,
        val mediaUri: String? = null,
        val placeholderMediaUri: String? = null,
        val hasBadge: Boolean? = null
    ) : FeaturesItemJsonData()

    /**
     * Carries separate before and after URIs; animationType stays a raw string.
     */
    @SerialName("beforeafter")
    @Serializable
    data class BeforeAfterImage(
        val deeplink: String,
        val mediaUriBefore: String? = null,
        val mediaUriAfter: String? = null,
        val placeholderMediaUri: String? = null,
        val animationType: String? = null,
        val hasBadge: Boolean? = null
    ) : FeaturesItemJsonData()

    @Serializable
    class Unknown : FeaturesItemJsonData()
}
