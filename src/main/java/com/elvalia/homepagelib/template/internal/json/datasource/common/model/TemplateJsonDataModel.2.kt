package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of the template JSON. The "button" key is read into footer, so the JSON name and the Kotlin
 * name differ on purpose. Every field without a default must be present, or decoding fails.
 */
@Serializable
data class TemplateJsonDataModel(
    @SerialName("name")
    val name: String,
    @SerialName("header")
    val header: TopBarJsonData,
    @SerialName("groups")
    val groups: List<TemplateGroupItemJsonData>,
    @SerialName("button")
    val footer: FloatingActionJsonData,
) {

    /**
     * Sealed and serializable, so kotlinx.serialization picks the subclass from a class
     * discriminator, "type" by default, matched against each subclass's SerialName.
     */
    @Serializable
    sealed class TemplateGroupItemJsonData {

        @Serializable
        @SerialName("feature_group")
        data class FeaturesJsonData(
            @SerialName("title")
            val title: TitleJsonData? = null,
            @SerialName("items")
            val items: List<FeaturesItemJsonData>,
        ) : TemplateGroupItemJsonData() {

            @Serializable
            sealed class FeaturesItemJsonData
        }

        @Serializable
        data class CarouselJsonData(
            val items: List<CarouselItemJsonData>
        ) : TemplateGroupItemJsonData() {

            @Serializable
            sealed class CarouselItemJsonData {

                /**
                 * Unknown has no SerialName, so its discriminator value is its fully qualified
                 * class name.
                 */
                @Serializable
                class Unknown : CarouselItemJsonData()

                /**
                 * Only deeplink is required. Both URIs are null when absent.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    @SerialName("deeplink")
                    val deeplink: String,
                    @SerialName("mediaUri")
                    val mediaUri: String? = null,
                    @SerialName("placeholderUri")
                    val placeholderUri: String? = null
                ) : CarouselItemJsonData()

            }

        }

    }

}
