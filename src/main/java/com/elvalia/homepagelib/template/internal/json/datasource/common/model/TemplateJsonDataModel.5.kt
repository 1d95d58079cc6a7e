package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TemplateJsonDataModel(
    val name: String,
    val header: TopBarJsonData,
    val groups: List<TemplateGroupItemJsonData>,
    val footer: FloatingActionJsonData
) {

    @Serializable
    sealed class TemplateGroupItemJsonData {

        @Serializable
        @SerialName("horizontal_group")
        data class HorizontalJsonData(
            val title: TitleJsonData? = null,
            val items: List<HorizontalItemJsonData>
        ) : TemplateGroupItemJsonData() {

            @Serializable
            sealed class HorizontalItemJsonData {

                @Serializable
                @SerialName("animated")
                data class AnimatedImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null,
                    val hasBadge: Boolean? = null
                ) : HorizontalItemJsonData()

            }
        }

    }

}
