package com.elvalia.duotonelib.zalvevex

import com.elvalia.duotonelib.model.ItemDataModel
import com.google.gson.annotations.SerializedName

/**
 * A duotone catalogue as its JSON holds it; remote file names are relative to urlPrefix.
 */
data class ItemResponse(
    @SerializedName("urlPrefix") val urlPrefix: String? = null,
    @SerializedName("items") val items: List<ItemDataModel>? = null
)

/**
 * The combined catalogue: asset items first, then the remote ones the assets do not hold.
 */
data class ItemResponseWrapper(val items: List<ItemDataModel>?)
