/*
 * Gson model of one shape with its icon, pro flag, layers, scale type and optional colour.
 * hueDegree, origin and categoryId carry no SerializedName and default to 0, NONE and -99999.
 */
package com.elvalia.segmentationuilib.views.spiral.zalvevex

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elvalia.segmentationuilib.views.main.model.Origin

data class Shape(
    @SerializedName("id")
    var shapeId: String? = null,
    @SerializedName("iconUrl")
    var iconPath: String? = null,
    @SerializedName("pro")
    var pro: Boolean? = false,
    @SerializedName("layers")
    var layers: List<Layer>? = null,
    @SerializedName("scaleType")
    var scaleType: ShapeScaleType = ShapeScaleType.NORMAL,
    @SerializedName("color")
    var color: String? = null,
    @Expose
    var hueDegree: Int = 0,
    @Expose
    var origin: Origin = Origin.NONE,
    @Expose
    var categoryId: Int = -99999
) {
    /**
     * A shape counts as empty only when its id is missing, so empty() yields one because every
     * field takes its default.
     */
    fun isEmpty(): Boolean {
        return this.shapeId == null
    }

    /**
     * Only a shape the catalogue gives a colour has layers whose colour can be turned.
     */
    fun isColorEditable(): Boolean = color != null

    companion object {
        fun empty(): Shape {
            return Shape()
        }
    }
}
