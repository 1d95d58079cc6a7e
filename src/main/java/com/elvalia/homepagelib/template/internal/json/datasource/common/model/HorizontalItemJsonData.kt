/*
 * Describes horizontally listed items as JSON models that kotlinx.serialization decodes
 * polymorphically, picking the subclass from the class discriminator's value: "static", "animated"
 * or "beforeafter". Across the three image variants, only deeplink is required; every other field
 * defaults to null when its key is absent.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable, this class gets a serializer that covers all four subclasses.
 * Unknown has no SerialName, so its discriminator value defaults to its fully qualified class
 * name.
 */
@Serializable
internal sealed class HorizontalItemJsonData {

    /**
     * Static
     */
    @Serializable
    @SerialName("static")
    data class StaticImage(
        val deeplink: String,
        val mediaUri: String? = null,
        val placeholderMediaUri: String? = null,
        val hasBadge: Boolean? = null
    ) : HorizontalItemJsonData()

    /**
     * Animated
     */
    @Serializable
    @SerialName("animated")
    data class AnimatedImage(
        val deeplink: String,
        val mediaUri: String? = null,
        val placeholderMediaUri: String? = null,
        val hasBadge: Boolean? = null,
    ) : HorizontalItemJsonData()

    /**
     * Before-After
     */
    @Serializable
    @SerialName("beforeafter")
    data class BeforeAfterImage(
        val deeplink: String,
        val mediaUriBefore: String? = null,
        val mediaUriAfter: String? = null,
        val placeholderMediaUri: String? = null,
        val animationType: String? = null,
        val hasBadge: Boolean? = null
    ) : HorizontalItemJsonData()

    /**
     * Item without any fields
     */
    @Serializable
    class Unknown : HorizontalItemJsonData()
}
