package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if name, header, groups or footer is missing, since none has a default value.
 */
@Serializable
data class TemplateJsonDataModel(
    val name: String,
    val header: TemplateInfo,
    val groups: List<TemplateGroupItemJsonData>,
    val footer: FloatingActionJsonData
) {

    /**
     * Represents a generic template group item.
     */
    @Serializable
    sealed class TemplateGroupItemJsonData {

        /**
         * Represents a features group.
         */
        @Serializable
        data class FeaturesJsonData(
            val title: TitleJsonData,
            val items: List<FeaturesItemJsonData>
        ) : TemplateGroupItemJsonData() {

            @Serializable
            sealed class FeaturesItemJsonData {

                /**
                 * Represents an animated image item.
                 */
                @Serializable
                @SerialName("animated")
                data class AnimatedImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null,
                    val hasBadge: Boolean? = null
                ) : FeaturesItemJsonData()

                /**
                 * Represents a before-after image item.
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
                ) : FeaturesItemJsonData()
            }
        }
    }

}
