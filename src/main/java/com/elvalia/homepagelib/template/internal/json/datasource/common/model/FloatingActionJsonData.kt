/*
 * Serializable model with one required deeplink string, taken from the JSON key "deeplink".
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FloatingActionJsonData(
    @SerialName("deeplink") val deeplink: String
)
