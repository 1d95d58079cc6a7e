/*
 * Holds one drip entry parsed from JSON with Gson. Its fields are mutable so the combine step can
 * set origin, item type and absolute paths after parsing.
 */
package com.elvalia.imagedriplib.view.drip.zalvevex

import com.elvalia.imagedriplib.view.main.model.Origin
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DripItem(

    @SerializedName("id")
    var dripId: String? = null,

    @SerializedName("icon")
    var iconPath: String? = null,

    @SerializedName("drip")
    var dripUrl: String? = null,

    @SerializedName("shadow")
    var shadowUrl: String? = null,

    @SerializedName("pro")
    var premium: Boolean? = false,

    @Expose
    var origin: Origin = Origin.NONE,

    @Expose
    var itemType: DripItemType = DripItemType.CENTER
) {

    companion object {
        fun empty() = DripItem()
    }

    /**
     * An item counts as empty when it has no id, which is true of empty().
     */
    val isEmpty: Boolean
        get() {
            return dripId == null
        }
}
