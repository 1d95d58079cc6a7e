package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The header, groups and footer keys are all required and have no defaults, so decoding fails if
 * any of them is absent.
 */
@Serializable
internal data class TemplateJsonDataModel(
    @SerialName("name") val name: String,
    @SerialName("header") val header: TemplateInfo,
    @SerialName("groups") val groups: List<TemplateGroupItemJsonData>,
    @SerialName("footer") val footer: FloatingActionJsonData
) {

    @Serializable
    sealed class TemplateGroupItemJsonData {

        @Serializable
        @SerialName("tool_group")
        data class ToolsJsonData(
            @SerialName("items") val items: List<ToolsItemJsonData>
        ) : TemplateGroupItemJsonData() {

            @Serializable
            sealed class ToolsItemJsonData {

                /**
                 * Only deeplink is required. The other three default to null, so items that omit
                 * them still decode.
                 */
                @Serializable
                @SerialName("icon")
                data class Icon(
                    @SerialName("deeplink") val deeplink: String,
                    @SerialName("iconUri") val iconUri: String? = null,
                    @SerialName("placeholderIconUri") val placeholderIconUri: String? = null,
                    @SerialName("hasBadge") val hasBadge: Boolean? = null
                ) : ToolsItemJsonData()

                @Serializable
                class Unknown : ToolsItemJsonData()
            }
        }
    }
}
