package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class TemplateJsonDataModel(
    @SerialName("name") val name: String,
    @SerialName("header") val header: TemplateInfo,
    @SerialName("groups") val groups: List<TemplateGroupItemJsonData>,
    @SerialName("footer") val footer: FloatingActionJsonData,
) {

    /**
     * Decoding is polymorphic: each group object must carry the class discriminator (by default
     * "type") matching a subclass's serial name.
     */
    @Serializable
    sealed class TemplateGroupItemJsonData {

        @Serializable
        data class HorizontalJsonData(

            @SerialName("header")
            val header: TitleJsonData?,

            @SerialName("items")
            val items: List<HorizontalItemJsonData>
        ) : TemplateGroupItemJsonData() {

            @Serializable
            sealed class HorizontalItemJsonData {

                @Serializable
                class Unknown : HorizontalItemJsonData()
            }
        }

        @Serializable
        @SerialName("horizontal_square_group")
        data class HorizontalSquareJsonData(

            @SerialName("title")
            val title: TitleJsonData? = null,

            @SerialName("items")
            val items: List<HorizontalSquareItemJsonData>

        ) : TemplateGroupItemJsonData() {

            @Serializable
            sealed class HorizontalSquareItemJsonData {

                @Serializable
                @SerialName("animated")
                data class AnimatedImage(

                    @SerialName("deeplink")
                    val deeplink: String,

                    @SerialName("mediaUri")
                    val mediaUri: String? = null,

                    @SerialName("placeholderMediaUri")
                    val placeholderMediaUri: String? = null
                ) : HorizontalSquareItemJsonData()
            }
        }
    }
}
