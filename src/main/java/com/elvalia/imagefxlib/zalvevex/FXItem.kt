package com.elvalia.imagefxlib.zalvevex

import com.google.gson.annotations.SerializedName

/**
 * One light FX of the catalogue JSON: the FX image (an asset path, or a url once the remote
 * urlPrefix is put before it), its icon, and whether it is a PRO item.
 */
data class FXItem(
    @SerializedName("id")
    var fxId: String? = null,
    @SerializedName("fxUrl")
    var fxPath: String? = null,
    @SerializedName("iconUrl")
    var iconPath: String? = null,
    @SerializedName("pro")
    var isProItem: Boolean? = null
)
