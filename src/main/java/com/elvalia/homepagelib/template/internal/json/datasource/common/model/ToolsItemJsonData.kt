/*
 * Models a tools-section item decoded from JSON as an icon entry, tagged with the type name
 * "icon", or an Unknown variant.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal abstract class ToolsItemJsonData {

    /**
     * Only deeplink is required. Missing optional keys decode to null.
     */
    @Serializable
    @SerialName("icon")
    data class Icon(
        val deeplink: String,
        val iconUri: String? = null,
        val placeholderIconUri: String? = null,
        val hasBadge: Boolean? = null,
    ) : ToolsItemJsonData()

    @Serializable
    class Unknown : ToolsItemJsonData()
}
