/*
 * Describes one mask entry as read by Gson, with every field defaulted so an all-default instance
 * serves as the empty marker.
 */
package com.elvalia.doubleexposurelib.zalvevex

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elvalia.doubleexposurelib.model.Origin

data class MaskItem(
    @SerializedName("id")
    var maskId: String? = null,
    @SerializedName("url")
    var downloadUrl: String? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("pro")
    var isPro: Boolean? = null,
    @Expose var origin: Origin = Origin.NONE
) {

    companion object {
        fun empty(): MaskItem {
            return MaskItem()
        }
    }

    /**
     * Only the id decides emptiness; an item with a URL but no id still counts as empty.
     */
    fun isEmpty(): Boolean {
        return this.maskId == null
    }
}
