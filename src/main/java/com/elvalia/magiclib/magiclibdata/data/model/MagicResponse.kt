package com.elvalia.magiclib.magiclibdata.data.model

import com.google.gson.annotations.SerializedName

/**
 * The magic catalogue: its styles and how a PRO style is offered to a free user (paywall or card).
 */
data class MagicResponse(
    @SerializedName("magicItems") val magicItems: List<MagicItem> = emptyList(),
    @SerializedName("proType") val proType: ProType? = null
) {
    /**
     * Only the style list counts: a response with a proType but no styles is empty.
     */
    fun isEmpty(): Boolean = magicItems.isEmpty()
}
