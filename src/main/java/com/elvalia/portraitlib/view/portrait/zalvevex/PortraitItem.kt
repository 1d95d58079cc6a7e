package com.elvalia.portraitlib.view.portrait.zalvevex

import com.elvalia.portraitlib.view.main.model.Origin
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One portrait overlay of the catalogue: its icon and the overlay image drawn with the portrait colour.
 */
data class PortraitItem(

    @SerializedName("id")
    var portraitId: String? = null,

    @SerializedName("icon")
    var iconPath: String? = null,

    @SerializedName("portrait")
    var portraitUrl: String? = null,

    @SerializedName("pro")
    var premium: Boolean? = false,

    @Expose
    var origin: Origin = Origin.NONE
) {
    companion object {
        /**
         * Every field keeps its default: null id and paths, premium false, origin NONE.
         */
        fun empty() = PortraitItem()
    }
}
