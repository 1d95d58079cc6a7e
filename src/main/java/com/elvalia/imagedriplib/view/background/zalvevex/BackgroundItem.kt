/*
 * Gson model for one background, mapping short JSON keys to fields; origin and itemType have no
 * SerializedName and are assigned by BackgroundCombineMapper during merging.
 */
package com.elvalia.imagedriplib.view.background.zalvevex

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elvalia.imagedriplib.view.main.model.Origin

data class BackgroundItem(
    @SerializedName("id")
    var backgroundId: String? = null,
    @SerializedName("icon")
    var iconPath: String? = null,
    @SerializedName("bg")
    var backgroundUrl: String? = null,
    @SerializedName("bgColor")
    var backgroundColorId: String? = null,
    @SerializedName("pro")
    var premium: Boolean? = false,
    @Expose
    var origin: Origin = Origin.NONE,
    @Expose
    var itemType: BackgroundItemType = BackgroundItemType.CENTER
) {
    companion object {
        fun empty(): BackgroundItem {
            return BackgroundItem(
                backgroundColorId = "cl_93"
            )
        }
    }

    /**
     * An item counts as empty only when its id is null, so empty() items, which set just a color
     * id, report true.
     */
    fun isEmpty(): Boolean {
        return backgroundId == null
    }
}
