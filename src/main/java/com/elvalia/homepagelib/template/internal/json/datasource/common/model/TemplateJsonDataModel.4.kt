package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of the template JSON; "items" maps to groups and "fab" to footer, and a missing "fab" must
 * be sent as null because footer has no default.
 */
@Serializable
data class TemplateJsonDataModel(
    @SerialName("name") val name: String,
    @SerialName("header") val header: TemplateInfo,
    @SerialName("items") val groups: List<TemplateGroupItemJsonData>,
    @SerialName("fab") val footer: FloatingActionJsonData?
) {

    /**
     * template items.
     */
    @Serializable
    sealed class TemplateGroupItemJsonData {

        /**
         * Carries no fields, so the "gallery_group" type tag alone selects it.
         */
        @Serializable
        @SerialName("gallery_group")
        class GalleryGroupItem : TemplateGroupItemJsonData()

        @Serializable
        data class HorizontalJsonData(
            @SerialName("title") val title: TitleJsonData? = null,
            @SerialName("items") val items: List<HorizontalItemJsonData>
        ) : TemplateGroupItemJsonData() {

            /**
             * Has no subclasses here, so a polymorphic item listed under items cannot be decoded
             * to a concrete class.
             */
            @Serializable
            sealed class HorizontalItemJsonData
        }

        @Serializable
        data class FeaturesJsonData(
            @SerialName("title") val title: TitleJsonData?,
            @SerialName("items") val items: List<FeaturesItemJsonData>
        ) : TemplateGroupItemJsonData() {

            @Serializable
            sealed class FeaturesItemJsonData {

                /**
                 * Only deeplink is required; the other fields default to null when absent.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    @SerialName("deeplink") val deeplink: String,
                    @SerialName("mediaUri") val mediaUri: String? = null,
                    @SerialName("placeholderMediaUri") val placeholderMediaUri: String? = null,
                    @SerialName("hasBadge") val hasBadge: Boolean? = null
                ) : FeaturesItemJsonData()

                // Serialized under its fully qualified class name
                @Serializable
                class Unknown : FeaturesItemJsonData()
            }
        }
    }
}
