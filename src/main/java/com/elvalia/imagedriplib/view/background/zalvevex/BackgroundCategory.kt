/*
 * Gson maps the JSON keys id and backgrounds; backgrounds stays null when the key is absent.
 */
package com.elvalia.imagedriplib.view.background.zalvevex

import com.google.gson.annotations.SerializedName

data class BackgroundCategory(
    @SerializedName("id") var id: Int,
    @SerializedName("backgrounds") var backgrounds: List<BackgroundItem>? = null
)
